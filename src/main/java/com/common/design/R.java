package com.common.design;

public final class R {
    public static final class style {
        public static final int ActionButton = 0x7f0b00a7;
        public static final int MaterialDialogAnimation = 0x7f0b00f1;
        public static final int MaterialDialogStyle = 0x7f0b00f2;
    }
    public static final class layout {
        public static final int material_dialog_layout = 0x7f0401a6;
        public static final int material_dialog_list_item_layout = 0x7f0401a7;
        public static final int material_dialog_listview_layout = 0x7f0401a8;
        public static final int material_dialog_multi_choice_item_layout = 0x7f0401a9;
        public static final int material_dialog_single_choice_item_layout = 0x7f0401aa;
    }
    public static final class id {
        public static final int btn_negative = 0x7f1007a9;
        public static final int btn_neutral = 0x7f1007aa;
        public static final int btn_positive = 0x7f1007ab;
        public static final int ll_bottom_layout = 0x7f1007a8;
        public static final int ll_content_layout = 0x7f1007a6;
        public static final int ll_material_layout = 0x7f1007a5;
        public static final int multi_choice_item_checkBox = 0x7f1007ac;
        public static final int multi_choice_item_title = 0x7f1007ad;
        public static final int single_choice_item_checkBox = 0x7f1007ae;
        public static final int single_choice_item_title = 0x7f1007af;
        public static final int text = 0x7f1001b7;
        public static final int tv_message = 0x7f1007a7;
        public static final int tv_title = 0x7f1003dd;
    }
    public static final class drawable {
        public static final int bg_button_normal = 0x7f02007c;
        public static final int bg_button_pressed = 0x7f02007d;
        public static final int button = 0x7f020134;
        public static final int material_card = 0x7f020345;
    }
    public static final class dimen {
        public static final int action_button_height = 0x7f0a0827;
        public static final int action_button_min_width = 0x7f0a0828;
        public static final int action_button_padding_horizontal = 0x7f0a0829;
        public static final int action_button_text_size = 0x7f0a082a;
        public static final int content_title_paddingLeft = 0x7f0a0837;
    }
    public static final class string {
        public static final int app_name = 0x7f09001c;
        public static final int cancel = 0x7f09005b;
        public static final int confirm = 0x7f0900c4;
    }
    public static final class color {
        public static final int black_de = 0x7f0e0025;
        public static final int card_shadow = 0x7f0e004c;
        public static final int colorPrimary = 0x7f0e0064;
    }

    public static final class attr {
        public static final int color_unchecked_stroke = 0x7f010243;
        public static final int duration = 0x7f01023e;
        public static final int draw_circle = 0x7f01023d;
        public static final int stroke_width = 0x7f01023f;
        public static final int enable = 0x7f01023c;
        public static final int color_checked = 0x7f010241;
        public static final int color_tick = 0x7f010240;
        public static final int color_unchecked = 0x7f010242;
    }
    public static final class styleable {
        public static final int[] SmoothCheckBox = {
                0x7f01023c, 0x7f01023d, 0x7f01023e, 0x7f01023f,
                0x7f010240, 0x7f010241, 0x7f010242, 0x7f010243
        };
        public static final int SmoothCheckBox_enable = 0;
        public static final int SmoothCheckBox_draw_circle = 1;
        public static final int SmoothCheckBox_duration = 2;
        public static final int SmoothCheckBox_stroke_width = 3;
        public static final int SmoothCheckBox_color_tick = 4;
        public static final int SmoothCheckBox_color_checked = 5;
        public static final int SmoothCheckBox_color_unchecked = 6;
        public static final int SmoothCheckBox_color_unchecked_stroke = 7;
    }
    public static final class anim {
        public static final int material_dialog_in_anim = 0x7f050021;
        public static final int material_dialog_out_anim = 0x7f050022;
    }
}
