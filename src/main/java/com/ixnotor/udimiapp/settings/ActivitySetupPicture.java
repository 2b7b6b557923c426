/*
 * Shows a picture passed in by Intent and, on confirmation, uploads it as the user's avatar.
 * onCreate loads the bitmap, reads the API base URL and prepares a blocking progress dialog. Set
 * encodes the bitmap and sends it to my/addavatar with the stored auth token, and Cancel finishes
 * with RESULT_CANCELED. A successful upload finishes with RESULT_OK, while a failed one only hides
 * the dialog and leaves the screen open.
 */
package com.ixnotor.udimiapp.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivitySetupPictureBinding;
import com.ixnotor.udimiapp.network.AuthorizedJSONRequest;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.IOException;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySetupPicture extends AuthorizedBaseActivity {

    private ProgressDialog progressDialog;
	private String apiUrl;
  private Bitmap bitmap;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivitySetupPictureBinding activitySetupPictureBinding = ActivitySetupPictureBinding.inflate(getLayoutInflater());
    setContentView(activitySetupPictureBinding.getRoot());

    activitySetupPictureBinding.textViewSet.setOnClickListener(view -> set());

    activitySetupPictureBinding.textViewCancel.setOnClickListener(view -> cancel());

    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    // A stored API URL takes precedence over the built-in default.
    apiUrl = sharedPrefs.getString(Constants.PREFS_API_URL, Constants.apiUrl);

    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.uploading_photo));
    progressDialog.setIndeterminate(true);
    // Not cancelable, so the user cannot dismiss it during the upload. The success and error
    // callbacks both dismiss it.
    progressDialog.setCancelable(false);

    // The image is loaded only when DataType is "Uri" and Data holds a URI string. Otherwise, or
    // if reading throws, bitmap stays null and Set does nothing.
    String dataType = getIntent().getStringExtra("DataType");
    if (dataType != null && dataType.equals("Uri")) {
      try {
        bitmap = Utils.getCorrectlyOrientedImage(this, Uri.parse(getIntent().getStringExtra("Data")));
        activitySetupPictureBinding.imageViewPicture.setImageBitmap(bitmap);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Frees the bitmap's pixel memory once the screen is destroyed; bitmap is null when nothing
    // was loaded.
    if (bitmap != null) {
      bitmap.recycle();
    }
  }

  void set() {
    if (bitmap == null) {
      return;
    }
    // The bitmap is encoded as JPEG at quality 50 into a string for the JSON body. The token falls
    // back to an empty string when none is stored.
    String image = Utils.encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50);
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    uploadAvatar(image, sharedPrefs.getString(Constants.PREFS_AUTH_TOKEN, ""));
  }

  void cancel() {
    setResult(RESULT_CANCELED);
    finish();
  }

  private void uploadAvatar(String image, String authToken) {
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }

    JSONObject body = new JSONObject();
    try {
      body.put("image", image);
    } catch (JSONException e) {
      e.printStackTrace();
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }

    // The endpoint is appended directly to the base URL, so apiUrl must end with a slash. On
    // success the activity returns RESULT_OK with an empty Intent.
    AuthorizedJSONRequest req = new AuthorizedJSONRequest(apiUrl + "my/addavatar", body, response -> {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      Intent returnIntent = new Intent();
      setResult(RESULT_OK, returnIntent);
      finish();
    }, error -> {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    });

    // Token, language and time zone are attached to the request before it is queued.
    req.setAuthToken(authToken);
    req.setLocale(Utils.getLocale(this).getLanguage());
    req.setTimeZone(TimeZone.getDefault().getID());
    // Volley retry policy: a 30000 ms initial timeout, one retry and a backoff multiplier of 1.0,
    // so the retry's timeout grows to 60000 ms.
    req.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

    AppController.getInstance().addToRequestQueue(req);
  }

}
