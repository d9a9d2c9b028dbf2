/*
 * Shows a list of course items supplied through setList. setList must be called before
 * onCreateView, because both the view and the adapter constructor read list. The adapter builds
 * collectMap once, from each item's collect field, and getView uses it to pick the favourite icon.
 * getView also styles a row as highlighted when its position is marked in the selected array.
 * setSelectedItem keeps at most one position marked by clearing the previous one.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Small_Course;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends Fragment {
  private ListView listView;
  private MyAdapter myAdapter;
  List<Small_Course> list;
  /**
   * Keyed by list position. Every position below list.size() gets an entry when the adapter is
   * built, and getView relies on this when it unboxes the value. Later changes to list are not
   * reflected here.
   */
  Map<Integer, Boolean> collectMap = new HashMap<>();

  public void setList(List<Small_Course> list) {
    this.list = list;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    listView = new ListView(inflater.getContext());
    listView.setSelected(true);
    myAdapter = new MyAdapter(inflater.getContext());
    listView.setAdapter(myAdapter);

    LinearLayout linearLayout = new LinearLayout(inflater.getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    for (int i = 0; i < list.size(); i++) {
      View rootView = inflater.inflate(R.layout.item_video_list, null);
      ViewHolder holder = new ViewHolder(rootView);
      holder.video_name.setText(list.get(i).title);   // 这个是名字
      linearLayout.addView(rootView);
    }

    return listView;
  }

  class MyAdapter extends BaseAdapter {
    SparseBooleanArray selected;
    /**
     * -1 means no row has been selected yet.
     */
    int old = -1;
    boolean isSingle = true;
    boolean IsShoucang;
    Context context;

    public MyAdapter(Context context) {
      this.context = context;
      selected = new SparseBooleanArray(1);
      for (int i = 0; i < list.size(); i++) {
        // Comparing against the literal is null-safe, so a null collect value counts as not
        // collected.
        if ("1".equals(list.get(i).collect)) {
          collectMap.put(i, true);
        } else {
          collectMap.put(i, false);
        }
      }
    }

    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      if (convertView == null) {

        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_video_list, parent, false);
        holder = new ViewHolder();
        holder.textView = (TextView) convertView.findViewById(R.id.video_name);
        holder.play = (ImageView) convertView.findViewById(R.id.video_play);
        holder.like = (ImageView) convertView.findViewById(R.id.video_like);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // Shows the collected icon when the item's collect value was "1" at the time the adapter was
      // built.
      if (collectMap.get(position)) {
        holder.like.setImageResource(R.drawable.zy02_live_shoucang);
      } else {
        holder.like.setImageResource(R.drawable.zy02_live_weishoucang);
      }
      // An absent key reads as false, so rows start out unhighlighted until setSelectedItem marks
      // them.
      if (selected.get(position)) {
        holder.textView.setTextSize(18);
        holder.textView.setTextColor(getResources().getColor(R.color.app_rad));
        holder.play.setImageResource(R.drawable.video_play_press);
      } else {
        holder.textView.setTextSize(15);
        holder.textView.setTextColor(getResources().getColor(R.color.black));
        holder.play.setImageResource(R.drawable.video_play);
      }
      holder.textView.setText(list.get(position).title);
      return convertView;
    }

    public void setSelectedItem(int i) {
      // For example, the first call setSelectedItem(2) finds old is -1 and clears nothing. A later
      // call setSelectedItem(5) clears 2, then marks 5. The method does not redraw the list, so
      // the caller must refresh it.
      isSingle = (old != -1);
      if (isSingle) {
        selected.put(old, false);
      }
      selected.put(i, true);
      old = i;
    }

    class ViewHolder {
      public TextView textView;
      public ImageView play;
      public ImageView like;
    }

  }

  /**
   * Finds its views in the constructor from a given root. It is separate from the adapter's inner
   * ViewHolder, which getView fills field by field.
   */
  public static class ViewHolder {
    public ImageView video_play;
    public ImageView video_like;
    public View rootView;
    public TextView video_name;

    public ViewHolder(View rootView) {
      this.rootView = rootView;
      this.video_name = (TextView) rootView.findViewById(R.id.video_name);
      this.video_like = (ImageView) rootView.findViewById(R.id.video_like);
      this.video_play = (ImageView) rootView.findViewById(R.id.video_play);
    }
  }
}
