package q2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows the name (c) of each k_2 of a list, one row each. The list is held, not copied. */
public class l_2 extends ArrayAdapter<k_2> {
    public l_2(Context context, ArrayList<k_2> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).c);
        return view;
    }
}
