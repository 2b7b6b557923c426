/*
 * Shows the delivery screen for one extras order whose integer ID comes from the fragment
 * arguments. It loads the order's info and then its delivery_sent history, and lets the user
 * attach uploaded files and a comment to send as a delivery. Loading is a chain: tryAgain calls
 * getExtrasItem, whose success stores item and calls getDeliveryHistory, whose success calls
 * initView to reset the form. Each file is uploaded as soon as it is picked, and the server's
 * record of it is kept in files so that sendDelivery can send the stored names. Shared state is
 * item, files, isUploading and uploadFileCall, and a successful send reloads everything through
 * tryAgain, which ends with files cleared.
 */
package com.ixnotor.udimiapp.soloagenda.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.FragmentExtrasDeliveryBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.soloagenda.extras.list.AdapterExtrasRequirementsHistory;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasDeliveryBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasHistoryBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ExtrasHistoryItem;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseExtrasHistory;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.soloagenda.network.response.UploadRequirementFileData;
import com.ixnotor.udimiapp.soloagenda.network.response.UploadRequirementFileResponse;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.FileUtil;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity is checked before each use to be an ActivityExtrasInfo before its progress
 * indicator or item is touched; any other host gets no progress display.
 */
public class FragmentExtrasDelivery extends Fragment {

    private FragmentExtrasDeliveryBinding viewBinding;
    /**
     * Order ID read from the arguments, where -1 means the key was absent and every loading path
     * checks for it; with no arguments bundle at all it keeps the field default 0.
     */
    private int extrasID;
    /**
     * Set only by a successful getExtrasItem response; sendDelivery returns early while it is
     * null, and getDeliveryHistory and initView read it without a check, so they must run only
     * after it is set.
     */
    private SoloListItem item;
    /**
     * Server-side records of files already uploaded for the pending delivery, in upload order;
     * initView clears it on each reload.
     */
    private ArrayList<UploadRequirementFileData> files = new ArrayList<>();
    /**
     * Latest upload request, kept so tryAgain can cancel it; cancelling makes Retrofit call
     * onFailure with isCanceled true, which suppresses the error toast.
     */
    private Call<UploadRequirementFileResponse> uploadFileCall;
    /**
     * True from just before an upload is enqueued until its callback runs; while set the upload
     * button stays hidden, so another file can't be picked from it.
     */
    private boolean isUploading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The -1 default lets onCreateView tell a missing key from a real ID.
            extrasID = getArguments().getInt("ExtrasID", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentExtrasDeliveryBinding.inflate(inflater, container, false);
        // Pull-to-refresh reuses the full reload chain.
        viewBinding.swipeRefreshExtrasDelivery.setOnRefreshListener(this::tryAgain);
        // Loading starts right away for a usable ID; without a host activity neither the load nor
        // the error panel is shown.
        if (extrasID != -1 && getActivity() != null) {
            tryAgain();
        } else if (getActivity() != null) {
            showError(getString(R.string.data_processing_fault));
        }
        initClickListeners();
        return viewBinding.getRoot();
    }

    private void initClickListeners() {
        viewBinding.buttonTryAgain.setOnClickListener(v -> tryAgain());
        viewBinding.buttonSend.setOnClickListener(v -> sendDelivery());
        viewBinding.buttonUploadFile.setOnClickListener(v -> chooseFile());
    }

    void chooseFile() {
        if (getActivity() == null) return;
        // The picker opens only when this helper returns true; otherwise nothing happens on this
        // tap.
        if (Utils.checkAndRequestStoragePermissions((BaseActivity) getActivity())) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is accepted here; the icon shown later comes from the extension the
            // server reports.
            intent.setType("*/*");
            ((BaseActivity) getActivity()).activityLauncher.launch(intent, result -> {
                // RESULT_OK with no data or no Uri counts as an error; any other result code, such
                // as a cancelled pick, is silent.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    if (uri != null && getActivity() != null) {
                        // The upload starts immediately on pick rather than at send time.
                        uploadFile(uri, getActivity());
                    } else {
                        Toast.makeText(getActivity(), "File choosing error", Toast.LENGTH_SHORT).show();
                    }
                } else if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(getActivity(), "File choosing error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    void sendDelivery() {
        if (item == null || getActivity() == null) return;

        // At least one of comment or file is needed; for example an empty comment with one
        // attached file passes.
        if (viewBinding.editTextAnswer.getText().toString().length() == 0 && files.size() == 0) {
            Toast.makeText(getActivity(), "Comment or file required", Toast.LENGTH_SHORT).show();
            return;
        }

        ExtrasDeliveryBody body = new ExtrasDeliveryBody(item.getId());
        // The delivery text is set only when non-empty, so a files-only send leaves it unset on
        // the body.
        if (!viewBinding.editTextAnswer.getText().toString().isEmpty()) {
            body.setDelivery(viewBinding.editTextAnswer.getText().toString());
        }
        if (files.size() > 0) {
            // Two parallel lists: position i of filenames is the server's stored name and position
            // i of filelabels is the original name of the same file.
            ArrayList<String> filenames = new ArrayList<>();
            ArrayList<String> filelabels = new ArrayList<>();
            for (UploadRequirementFileData serverFile : files) {
                filenames.add(serverFile.getUploadFilename());
                filelabels.add(serverFile.getUploadFilenameOriginal());
            }
            body.setFilenames(filenames);
            body.setFilelabels(filelabels);
        }

        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(true);
        }

        // The second argument is an empty lambda, so nothing runs when the client invokes it.
        Call<ResponseWithError> call = ApiClient.getClient(getActivity(), auth -> {})
                .create(ApiInterfaceSolos.class)
                .sendDelivery(body);

        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                // Success needs an HTTP success, a body, and an error object whose code is 0; it
                // reloads through tryAgain, which turns progress on again and clears the comment
                // and files once initView runs.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    tryAgain();
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Network error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                    ((ActivityExtrasInfo) getActivity()).showProgress(false);
                }
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void tryAgain() {
        // Hides any earlier error before reloading; containerContent keeps its visibility until
        // initView or showError sets it.
        viewBinding.errorContainer.setVisibility(View.GONE);
        if (extrasID != -1 && getActivity() != null) {
            // A pending upload is cancelled because the reload clears files, and a late result
            // would otherwise be added to the fresh form by processUploadedFile.
            if (uploadFileCall != null) {
                uploadFileCall.cancel();
            }
            getExtrasItem(getActivity());
        } else if (getActivity() != null) {
            showError("Data processing fault");
        }
    }

    /**
     * Stores the ID under the same key onCreate reads, so it is restored when the fragment is
     * re-created from its arguments.
     */
    static FragmentExtrasDelivery newInstance(int extrasID) {
        FragmentExtrasDelivery fragment = new FragmentExtrasDelivery();
        Bundle args = new Bundle();
        args.putInt("ExtrasID", extrasID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last step of a successful load: it resets attachments, the upload button and the comment
     * field, then fills the history list and reveals the content. Because files was just cleared,
     * initFiles takes its empty branch and hides the file container.
     */
    private void initView(Context context, ArrayList<ExtrasHistoryItem> items) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(false);
        }
        viewBinding.swipeRefreshExtrasDelivery.setRefreshing(false);
        files.clear();

        initFiles(context);
        isUploading = false;
        setUploadAvailable();

        // The submit form appears only while the order's state allows delivery; the comment box is
        // emptied on each reload so sent text doesn't linger.
        if (item.getExtras().getState().isCanDeliver()) {
            viewBinding.containerDeliverySubmit.setVisibility(View.VISIBLE);
            viewBinding.editTextAnswer.setText("");
        } else {
            viewBinding.containerDeliverySubmit.setVisibility(View.GONE);
        }

        // A null list leaves the history list as an earlier load left it.
        if (items != null) {
            initHistoryList(items, context);
        }

        viewBinding.containerContent.setVisibility(View.VISIBLE);
    }

    /**
     * A fresh adapter is built on each load; nested scrolling is off so the list does not scroll
     * on its own inside the page.
     */
    private void initHistoryList(ArrayList<ExtrasHistoryItem> items, Context context) {
        if (items.size() > 0) {
            viewBinding.listHistory.setVisibility(View.VISIBLE);
            viewBinding.listHistory.setLayoutManager(new LinearLayoutManager(context));
            viewBinding.listHistory.setNestedScrollingEnabled(false);
            AdapterExtrasRequirementsHistory adapter = new AdapterExtrasRequirementsHistory(context, items);
            viewBinding.listHistory.setAdapter(adapter);
        } else {
            viewBinding.listHistory.setVisibility(View.GONE);
        }
    }

    private void initFiles(final Context context) {
        if (files.size() > 0) {
            viewBinding.containerFiles.setVisibility(View.VISIBLE);
            // Rows are rebuilt from scratch on every call; without removeAllViews each add or
            // remove would duplicate the rows.
            viewBinding.containerFiles.removeAllViews();
            for (final UploadRequirementFileData item : files) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_view_extras_file, viewBinding.containerFiles, false);

                AppCompatImageView imageViewFileExt = view.findViewById(R.id.imageViewFileExt);
                // The icon is picked by exact, case-sensitive match on the server's extension; jpg
                // and jpeg share one icon, while for example "JPG" falls to the unknown icon.
                switch (item.getUploadExt()) {
                    case "doc":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_doc);
                        break;
                    case "docx":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_docx);
                        break;
                    case "txt":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_txt);
                        break;
                    case "pdf":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_pdf);
                        break;
                    case "rar":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_rar);
                        break;
                    case "zip":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_zip);
                        break;
                    case "xls":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_xls);
                        break;
                    case "xlsx":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_xlsx);
                        break;
                    case "jpg":
                    case "jpeg":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_jpeg);
                        break;
                    case "gif":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_gif);
                        break;
                    case "png":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_png);
                        break;
                    case "psd":
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_psd);
                        break;
                    default:
                        imageViewFileExt.setImageResource(R.drawable.ic_ext_unknown);
                        break;
                }

                TextView textViewExt = view.findViewById(R.id.textViewFileExt);
                textViewExt.setText(item.getUploadExt());
                TextView textViewSize = view.findViewById(R.id.textViewFileSize);
                textViewSize.setText(item.getUploadSize());

                AppCompatImageView imageViewClose = view.findViewById(R.id.imageViewClose);
                // Removing a row drops the record from files and redraws the whole list; removing
                // the last one takes the empty branch below. The file is only detached locally,
                // and no request is made.
                imageViewClose.setOnClickListener(v -> {
                    files.remove(item);
                    initFiles(context);
                });

                viewBinding.containerFiles.addView(view);
            }

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // The limit comes from default preferences and is 5 when never stored; for example
            // with limit 5, five files hide the button, while four show it unless an upload is
            // running.
            int maxFiles = sp.getInt(Constants.PREFS_EXTRAS_FILES_CNT, 5);
            if (isUploading || files.size() >= maxFiles) {
                viewBinding.buttonUploadFile.setVisibility(View.GONE);
            } else {
                viewBinding.buttonUploadFile.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.containerFiles.setVisibility(View.GONE);
            // With no files, only the upload-in-progress flag decides the button.
            setUploadAvailable();
        }
    }

    /**
     * First step of the load chain; it shows progress and asks for the order's info by extrasID.
     */
    private void getExtrasItem(Context context) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(true);
        }
        Call<ResponseSoloInfo> call = ApiClient.getClient(context, auth -> {})
                .create(ApiInterfaceSolos.class)
                .getSoloInfo(new SoloBodyWithID(extrasID));

        call.enqueue(new Callback<ResponseSoloInfo>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSoloInfo> call,
                                   @NonNull Response<ResponseSoloInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // item is replaced before it is checked, so a response without an item leaves
                    // it null, which also blocks sendDelivery.
                    item = response.body().getSoloInfoData().getItem();
                    if (item == null) {
                        showError(null);
                        return;
                    }
                    // History is fetched only after item exists because its body uses item's ID;
                    // the host receives the item at once, without waiting for history.
                    getDeliveryHistory(context);
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).setItem(item);
                    }
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSoloInfo> call, @NonNull Throwable t) {
                showError(null);
            }
        });
    }

    private void getDeliveryHistory(Context context) {
        // Asks only for delivery_sent events, oldest first.
        ExtrasHistoryBody body = new ExtrasHistoryBody(item.getId());
        body.setOrder("asc");
        body.setTypes(new String[]{"delivery_sent"});

        Call<ResponseExtrasHistory> call = ApiClient.getClient(context, auth -> {})
                .create(ApiInterfaceSolos.class)
                .getExtrasHistory(body);

        call.enqueue(new Callback<ResponseExtrasHistory>() {
            @Override
            public void onResponse(@NonNull Call<ResponseExtrasHistory> call, @NonNull Response<ResponseExtrasHistory> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // If the host is gone by then, the history is ignored and initView never runs.
                    if (getActivity() != null)
                        initView(getActivity(), response.body().getData().getItems());
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseExtrasHistory> call, @NonNull Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Copies the picked content into a File through FileUtil.from, posts it as a multipart part
     * named qqfile together with the stored names of files already attached, and on success adds
     * the server's record through processUploadedFile.
     */
    private void uploadFile(Uri uri, Context context) {
        File file = null;
        try {
            // An IOException leaves file null, so this toast is followed by the "Bad file" toast
            // below.
            file = FileUtil.from(context, uri);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "File choosing error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        if (file != null) {
            if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                ((ActivityExtrasInfo) getActivity()).showProgress(true);
            }
            // The part's media type comes from the content resolver for the picked Uri, and is
            // left unset when the resolver reports none.
            String mimeType = context.getContentResolver().getType(uri);
            RequestBody photo = RequestBody.Companion.create(file, mimeType != null ? MediaType.parse(mimeType) : null);
            MultipartBody.Part bodyPhoto;
            try {
                // If building the part throws, the upload ends before isUploading is set, so the
                // button state is unchanged.
                bodyPhoto = MultipartBody.Part.createFormData("qqfile", file.getName(), photo);
            } catch (IllegalArgumentException e) {
                if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                    ((ActivityExtrasInfo) getActivity()).showProgress(false);
                }
                Toast.makeText(context, "Bad file name", Toast.LENGTH_SHORT).show();
                return;
            }

            // The button is hidden before the request is enqueued, and both callback paths reset
            // the flag and call setUploadAvailable again.
            isUploading = true;
            setUploadAvailable();

            // Names of the files already attached are sent along with the new upload
            ArrayList<MultipartBody.Part> filenames = new ArrayList<>();
            for (UploadRequirementFileData serverFile : files) {
                // Each stored name becomes a repeated files[] form field; with nothing attached
                // the list is empty.
                filenames.add(MultipartBody.Part.createFormData("files[]", serverFile.getUploadFilename()));
            }

            uploadFileCall = ApiClient.getClient(context, auth -> {})
                    .create(ApiInterfaceSolos.class)
                    .uploadRequirementsFile(bodyPhoto, filenames);

            uploadFileCall.enqueue(new Callback<UploadRequirementFileResponse>() {
                @Override
                public void onResponse(@NonNull Call<UploadRequirementFileResponse> call, @NonNull Response<UploadRequirementFileResponse> response) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    // The flag is reset before the result is checked, so the button comes back
                    // even when the upload failed.
                    isUploading = false;
                    setUploadAvailable();
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        processUploadedFile(response.body().getData());
                    } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(),
                                    response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Uploading file error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UploadRequirementFileResponse> call, @NonNull Throwable t) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    isUploading = false;
                    setUploadAvailable();
                    // A cancel from tryAgain also lands here, and the isCanceled check keeps it
                    // silent.
                    if (getActivity() != null && !call.isCanceled())
                        Toast.makeText(getActivity(), "Uploading file error", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Bad file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A record is attached only when it is present and its own success flag is set; an HTTP-level
     * success with success false still counts as an error.
     */
    private void processUploadedFile(UploadRequirementFileData uploadRequirementFileData) {
        if (uploadRequirementFileData == null || !uploadRequirementFileData.isSuccess()) {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Uploading file error", Toast.LENGTH_SHORT).show();
        } else {
            if (getActivity() != null) {
                // The redraw also applies the file-count limit to the upload button again.
                files.add(uploadRequirementFileData);
                initFiles(getActivity());
            }
        }
    }

    /**
     * Swaps the content for the error panel and stops both progress displays; a null message hides
     * the text view so only the generic error container shows.
     */
    private void showError(String message) {
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerContent.setVisibility(View.GONE);
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(false);
        }
        viewBinding.swipeRefreshExtrasDelivery.setRefreshing(false);
        if (message == null) {
            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
        } else {
            viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorMessage.setText(message);
        }
    }

    /**
     * Shows or hides the upload button by isUploading alone, without the file-count limit that
     * initFiles applies.
     */
    private void setUploadAvailable() {
        if (isUploading) {
            viewBinding.buttonUploadFile.setVisibility(View.GONE);
        } else {
            viewBinding.buttonUploadFile.setVisibility(View.VISIBLE);
        }
    }

}
