/*
 * Wraps one ActivityResultLauncher so each launch carries its own callback. The launcher is
 * registered in the constructor, reached only through registerActivityForResult. AndroidX requires
 * that registration before the caller reaches STARTED, so the wrapper must be made early, for
 * example as a field.
 */
package com.ixnotor.udimiapp;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** An activity-result launcher registered at construction that hands each result to the callback of its launch. */
public class InternalActivityResult<Input, Result> {

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    /**
     * Only the latest callback is kept. A second launch before the first result arrives replaces
     * it, and it is not cleared after use.
     */
    private OnActivityResult<Result> onActivityResult;

    public static InternalActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new InternalActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private InternalActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        // With no callback set, for example after the process was recreated, the result is
        // dropped.
        launcher = caller.registerForActivityResult(contract, result -> {
            if (onActivityResult != null) onActivityResult.onActivityResult(result);
        });
    }

    public void launch(Input input, OnActivityResult<Result> callback) {
        onActivityResult = callback;
        launcher.launch(input);
    }
}
