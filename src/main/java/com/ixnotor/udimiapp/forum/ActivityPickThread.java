/*
 * Sets up a back arrow that closes the screen and a vertical RecyclerView filled from the
 * launching intent. The adapter receives both this activity and the list.
 */
package com.ixnotor.udimiapp.forum;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityPickThreadBinding;
import com.ixnotor.udimiapp.forum.list.AdapterPickThread;
import com.ixnotor.udimiapp.forum.network.response.ForumThread;

import java.util.ArrayList;

/**
 * Lists the sections passed in the "Threads" extra; a tap returns its "position" (AdapterPickThread).
 */
public class ActivityPickThread extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPickThreadBinding viewBinding = ActivityPickThreadBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // finish() without setResult leaves the result as RESULT_CANCELED.
        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());
        // getSerializableExtra returns null when the extra is absent. The cast checks only that
        // the value is an ArrayList, not its element type, which is why the unchecked warning is
        // suppressed.
        ArrayList<ForumThread> threads = (ArrayList<ForumThread>) getIntent().getSerializableExtra("Threads");
        viewBinding.listThread.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra becomes an empty list, so the adapter never receives null.
        viewBinding.listThread.setAdapter(new AdapterPickThread(this, threads != null ? threads : new ArrayList<>()));
    }
}
