/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.widget;

/** Holds the wheel settings the pickers take; the wheels themselves are android.widget.NumberPicker. */
public class WheelView {

    /**
     * The lines around the selected row: colour, alpha (0-255) and the share of the width they leave
     * out. NumberPicker draws full-width lines and no line colour of its own choosing, so the pickers
     * use these only to hide the lines when the colour's effective alpha is 0.
     */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 0.1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public int getColor() {
            return color;
        }

        public int getAlpha() {
            return alpha;
        }

        public float getRatio() {
            return ratio;
        }

        /** The alpha the lines are drawn with: the colour's own alpha scaled by alpha. */
        public int getEffectiveAlpha() {
            return (color >>> 24) * alpha / 255;
        }
    }
}
