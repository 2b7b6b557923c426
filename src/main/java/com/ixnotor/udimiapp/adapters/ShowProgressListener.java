package com.ixnotor.udimiapp.adapters;

/** Shows or hides the host's progress bar while an adapter's request runs. */
public interface ShowProgressListener {
    void showProgress(boolean show);
}
