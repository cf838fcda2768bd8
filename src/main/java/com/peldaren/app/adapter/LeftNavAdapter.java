/*
 * Fills each drawer row from the ClassLeftDrawer at its position, reusing recycled row views, and
 * hides the count badge when the count string is "0".
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.model.ClassLeftDrawer;

import java.util.List;

/**
 * Drawer rows of MainActivity: icon, title and a count badge shown when the count is not "0".
 */
public class LeftNavAdapter extends ArrayAdapter<ClassLeftDrawer> {

    Context context;
    int resource;
    List<ClassLeftDrawer> rowItems;

    /**
     * resource is the row layout, and it must contain img_icon, txt_title and txt_count.
     */
    public LeftNavAdapter(Context context, int resource, List<ClassLeftDrawer> rowItems) {
        super(context, resource, rowItems);
        this.context = context;
        this.resource = resource;
        this.rowItems = rowItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. All three views are set on every call, so no value
        // from the previous item stays behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        ImageView img_icon = convertView.findViewById(R.id.img_icon);
        TextView txt_title = convertView.findViewById(R.id.txt_title);
        TextView txt_count = convertView.findViewById(R.id.txt_count);

        img_icon.setImageResource(rowItems.get(position).getImage());
        txt_title.setText(rowItems.get(position).getTitle());
        txt_count.setText(rowItems.get(position).getCount());
        // The count is compared as a string: only exactly "0" hides the badge, and any other
        // count, such as "12", shows it.
        txt_count.setVisibility(rowItems.get(position).getCount().equals("0") ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
