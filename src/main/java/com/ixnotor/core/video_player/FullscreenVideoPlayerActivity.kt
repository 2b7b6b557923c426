package com.ixnotor.core.video_player

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.Player
import com.ixnotor.core.DataPool
import com.ixnotor.core.databinding.CoreActivityFullscreenVideoPlayerBinding

/**
 * Shows the player handed over in DataPool under "fullscreen_player" across the whole screen; the
 * same player keeps playing, and Back gives it back to the screen that started this one.
 */
class FullscreenVideoPlayerActivity : AppCompatActivity() {
    private var binding: CoreActivityFullscreenVideoPlayerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val player = DataPool.get<Player>(KEY_PLAYER) ?: return finish()
        val binding = CoreActivityFullscreenVideoPlayerBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)
        binding.playerView.player = player
    }

    override fun onDestroy() {
        binding?.playerView?.player = null
        if (isFinishing) DataPool.remove(KEY_PLAYER)
        super.onDestroy()
    }

    companion object {
        const val KEY_PLAYER = "fullscreen_player"
    }
}
