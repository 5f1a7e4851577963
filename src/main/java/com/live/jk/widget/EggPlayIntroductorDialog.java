/*
 * Shows a dialog fragment that holds a web page of game rules, loaded from a fixed address with a
 * title query, and a close icon that dismisses it.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;

public class EggPlayIntroductorDialog extends DialogFragment {

    private ImageView imgClose;
    private WebView webView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the custom theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.egg_play_introductor, container, false);
        imgClose = inflate.findViewById(R.id.img_close);
        imgClose.setOnClickListener(v -> dismiss());
        webView = inflate.findViewById(R.id.webview);
        // The page reloads each time the view is created, for example after the fragment is
        // recreated.
        webView.loadUrl("http://api.example//index/index/agreement?title=砸蛋玩法");
        return inflate;
    }
}
