/*
 * Shows the voice conversation history in a vertical list: a fixed welcome entry first, then any
 * entries the caller passed in the "_object" extra, in the order given.
 */
package com.valbevik.xdy.agency.ui.speech;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.ui.speech.adapter.ApSpeechHistory;
import com.valbevik.xdy.agency.ui.speech.bean.BeSpeechInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音历史记录
 */

public class SpeechHistoryActivity extends FxActivity {


    private List<BeSpeechInfo> speechInfoList = new ArrayList<>();

    private ApSpeechHistory apSpeechHistory;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_speech_history);
        isShake = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle(R.string.fx_voice_his);
        // This entry is added before anything else, so the list is never empty; it is built with 1
        // and the current time.
        speechInfoList.add(new BeSpeechInfo(1, "欢迎使用语音助手", System.currentTimeMillis()));
        ArrayList<BeSpeechInfo> listitem = (ArrayList<BeSpeechInfo>) getIntent().getSerializableExtra("_object");
        if (listitem != null && listitem.size() > 0) {
            speechInfoList.addAll(listitem);
        }
        apSpeechHistory = new ApSpeechHistory(context, speechInfoList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(apSpeechHistory);
        // Scrolls only when the caller passed entries. For example, three passed entries give a
        // size of 4, and the list scrolls to position 3.
        if (speechInfoList.size() > 1) recycler.smoothScrollToPosition(speechInfoList.size() - 1);
    }
}
