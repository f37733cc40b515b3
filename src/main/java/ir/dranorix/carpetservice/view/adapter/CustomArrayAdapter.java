/*
 * Adapts a list of person-type models for a spinner-like widget. getView and getDropDownView both
 * go to createItemView, which inflates the given layout and writes the item's title into its
 * text_selected view.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponsePersonTypeModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<String> {

    private final Context mContext;
    private final List<ResponsePersonTypeModel> items;
    private final int mResource;
    private final LayoutInflater mInflater;


    /**
     * The raw list must hold ResponsePersonTypeModel items, since createItemView reads each item
     * as one. The superclass gets the same list and uses it for the item count.
     */
    public CustomArrayAdapter(Context context, int resource, List items) {
        super(context, resource, 0, items);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return createItemView(position, view, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call, and convertView is not reused.
        final View view = mInflater.inflate(mResource, parent, false);

        CustomFontTextView titleTextView = view.findViewById(R.id.text_selected);

        titleTextView.setText(items.get(position).getTitle());

        return view;


    }
}
