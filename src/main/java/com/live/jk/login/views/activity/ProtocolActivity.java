/*
 * Shows protocol text fetched from the server. onCreate sets the layout, looks up the content
 * TextView and fills it when getProtocol succeeds. Only success is overridden, so nothing is shown
 * on failure.
 */
package com.live.jk.login.views.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.Protocol;
import com.live.jk.net.ApiFactory;

public class ProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        TextView tvProtocolContent = findViewById(R.id.protocol_content);
        ApiFactory.getInstance().getProtocol(new BaseEntityObserver<Protocol>() {
            @Override
            protected void success(Protocol protocol) {
                tvProtocolContent.setText(protocol.getContent());
            }
        });
    }
}
