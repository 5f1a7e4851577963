/*
 * Dialog that lists records passed in through its arguments in a vertical RecyclerView, with a
 * close icon that dismisses it.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.smashEgg.adapter.EggRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmashHammerRecordDialog extends DialogFragment {

    private RecyclerView eggRecord;
    private EggRecordAdapter mAdapter;
    private ImageView imgClose;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Arguments must be set and hold a serializable list under "EGG_RECORD". The raw cast is
        // unchecked, so its elements must be what EggRecordAdapter displays.
        List recordList = (List) getArguments().getSerializable("EGG_RECORD");

        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.egg_record_dialog, container, false);

        eggRecord = (RecyclerView) view.findViewById(R.id.egg_record);
        imgClose = (ImageView) view.findViewById(R.id.ic_close);
        imgClose.setOnClickListener(v -> this.dismiss());

        // The adapter starts with an empty list and receives the records just below, once the
        // layout manager and adapter are attached.
        mAdapter = new EggRecordAdapter(new ArrayList<>());
        eggRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        eggRecord.setAdapter(mAdapter);
        // Replaces the adapter's empty starting list with the records read from the arguments.
        mAdapter.setNewInstance(recordList);

        return view;
    }

}
