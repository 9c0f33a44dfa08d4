/*
 * Backs a ListView with a list of jokes: count, items and ids come straight from the list, and
 * each row is a single TextView holding the joke's text.
 */
package com.ixretec.blagues.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixretec.blagues.R;
import com.ixretec.blagues.model.Joke;

import java.util.ArrayList;

/** One row, showing the joke's text, for each joke of the list. */
public class ItemListBaseAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list is held by reference, so a change to it shows only after
     * notifyDataSetChanged.
     */
    private final ArrayList<Joke> jokes;

    public ItemListBaseAdapter(Context context, ArrayList<Joke> jokes) {
        this.inflater = LayoutInflater.from(context);
        this.jokes = jokes;
    }

    @Override
    public int getCount() {
        return jokes.size();
    }

    @Override
    public Object getItem(int position) {
        return jokes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the joke's id in its table, not its position.
        return jokes.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the root of item_joke must be a TextView or the cast
        // fails.
        TextView row = (TextView) (convertView != null
                ? convertView : inflater.inflate(R.layout.item_joke, parent, false));
        row.setText(jokes.get(position).getText());
        return row;
    }
}
