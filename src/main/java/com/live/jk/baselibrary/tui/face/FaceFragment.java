/*
 * Shows every face from FaceManager as a seven-column grid of emoji text cells with one delete
 * cell appended, and reports taps to the listener. This is a framework android.app.Fragment, so it
 * must be hosted through the platform FragmentManager.
 */
package com.live.jk.baselibrary.tui.face;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel: a grid of the faces, the last cell deletes.
 */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int index, Emoji emoji);
    }

    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is a fresh copy in FaceManager's order, so the cell index equals the list index
        // for every face cell.
        List<Emoji> emojis = FaceManager.getEmojiList();
        List<String> cells = new ArrayList<>();
        for (Emoji emoji : emojis) {
            cells.add(emoji.unicode);
        }
        cells.add("⌫");
        GridView grid = new GridView(getActivity());
        // 27 faces plus the delete cell make 28 cells, which is four full rows of seven.
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, cells) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are dropped until a listener is set; onCustomFaceClick is never raised from
            // here.
            if (listener == null) return;
            if (position == emojis.size()) {
                listener.onEmojiDelete();
            } else {
                listener.onEmojiClick(emojis.get(position));
            }
        });
        return grid;
    }
}
