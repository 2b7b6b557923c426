/*
 * Loads one extras order by its ID, then that order's history of submitted requirements, and shows
 * a form of questions, answer fields and attached files that the user can send to the server.
 * Loading is a chain: tryAgain calls getExtrasItem, whose success sets item and starts
 * getRequirementHistory, whose success calls initView, which builds the form (initSubmitView,
 * initFiles) and the history list. The shared fields item, files, editTextsInput and isUploading
 * hold state between these callbacks and the click handlers. item must be loaded before the form
 * can be built or submitted. When the host is ActivityExtrasInfo, its progress indicator is
 * switched on and off along the way.
 */
package com.ixnotor.udimiapp.soloagenda.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ixnotor.udimiapp.databinding.FragmentExtrasRequirementsBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.soloagenda.extras.list.AdapterExtrasRequirementsHistory;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasHistoryBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.UploadRequirementBody;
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
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentExtrasRequirements extends Fragment {
    /**
     * Bundle key under which newInstance stores the ID and onCreate reads it back.
     */
    private static final String ARG_EXTRAS_ID = "ExtrasID";

    private FragmentExtrasRequirementsBinding viewBinding;
    /**
     * Kept so tryAgain can cancel a file upload that is still running; the upload's onFailure then
     * sees isCanceled() and shows no toast.
     */
    private Call<UploadRequirementFileResponse> uploadFileCall;

    /**
     * Files already accepted by the server for this form. Each new upload sends their names again,
     * and uploadRequirements sends their names and original names. initSubmitView clears the list
     * on every reload.
     */
    private ArrayList<UploadRequirementFileData> files = new ArrayList<>();
    /**
     * Answer fields in question order, so index i holds the answer to FAQ entry i;
     * uploadRequirements relies on this order.
     */
    private ArrayList<EditText> editTextsInput = new ArrayList<>();
    /**
     * Set to -1 by onCreate when the bundle lacks the key; onCreateView and tryAgain show an error
     * instead of loading when it is -1.
     */
    private int extrasID; //переданный
    /**
     * Null until the first successful info response; replaced on every reload.
     */
    private SoloListItem item;
    /**
     * True from the moment an upload request is enqueued until its callback runs; while true the
     * upload button stays hidden.
     */
    private boolean isUploading = false;

    /**
     * Storing the ID in the arguments rather than a field lets the framework restore it when it
     * recreates the fragment.
     */
    static FragmentExtrasRequirements newInstance(int extrasID) {
        FragmentExtrasRequirements fragment = new FragmentExtrasRequirements();
        Bundle args = new Bundle();
        args.putInt(ARG_EXTRAS_ID, extrasID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a no-argument constructor, so one must exist.
     */
    public FragmentExtrasRequirements() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // -1 is the marker for a missing ID, checked before every load.
            extrasID = getArguments().getInt(ARG_EXTRAS_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        viewBinding = FragmentExtrasRequirementsBinding.inflate(getLayoutInflater());
        // Listeners are attached before any data arrives; uploadRequirements checks item itself,
        // so a tap before loading does nothing.
        initClickListeners();
        // Pull-to-refresh runs the full load chain again, which also cancels a running file
        // upload.
        viewBinding.swipeRefreshExtrasRequirements.setOnRefreshListener(this::tryAgain);
        // The load needs the activity as a context, so it starts only when the fragment is
        // attached and the ID is valid.
        if (extrasID != -1 && getActivity() != null) {
            tryAgain();
        } else {
            if (getActivity() != null) {
                showError(getString(R.string.data_processing_fault)); //@@@ локализация
            }
        }
        return viewBinding.getRoot();
    }

    private void initClickListeners() {
        viewBinding.buttonUploadFile.setOnClickListener(v -> chooseFile());
        viewBinding.buttonStartOrder.setOnClickListener(v -> uploadRequirements());
        viewBinding.buttonTryAgain.setOnClickListener(v -> tryAgain());
    }

    /**
     * Final step of a successful load. It stops both progress indicators and then shows the form
     * only if the server state allows submitting. A null history leaves the list as it was.
     */
    private void initView(Context context, ArrayList<ExtrasHistoryItem> historyList) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(false);
        }
        viewBinding.swipeRefreshExtrasRequirements.setRefreshing(false);

        // For example, when isCanBeSubmit returns false the whole form container is hidden, while
        // the history below is still shown.
        if (item.getExtras().getState().isCanSubmit()) {
            viewBinding.containerRequirementsSubmit.setVisibility(View.VISIBLE);
            initSubmitView(context);
        } else {
            viewBinding.containerRequirementsSubmit.setVisibility(View.GONE);
        }


        if (historyList != null) {
            initHistoryList(historyList, context);
        }

        viewBinding.containerContent.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the form from item. Clearing files and editTextsInput here means attachments and
     * typed answers from before a reload are dropped.
     */
    private void initSubmitView(Context context) {
        isUploading = false;
        setUploadAvailable();

        files.clear();
        editTextsInput.clear();


        // The heading follows the counters: no requirements yet gives "Submit...", requirements
        // but no deliveries gives "Update...", anything else with a non-empty title gives "Request
        // Modifications...", and without a title both texts are hidden.
        if (item.getExtras().getCntRequirements() == 0) {
            viewBinding.textViewRequirementsTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewRequirementsTitle.setText("Submit Requirements for " + item.getExtras().getTitle() + " Order");
            viewBinding.textViewRequirementsText.setVisibility(View.VISIBLE);
            viewBinding.textViewRequirementsText.setText("The seller needs the following information to start");
        } else if (item.getExtras().getCntRequirements() > 0 && item.getExtras().getCntDeliveries() == 0) {
            viewBinding.textViewRequirementsTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewRequirementsTitle.setText("Update Requirements for " + item.getExtras().getTitle() + " Order");
            viewBinding.textViewRequirementsText.setVisibility(View.GONE);
        } else if (item.getExtras().getTitle() != null && !item.getExtras().getTitle().isEmpty()) {
            viewBinding.textViewRequirementsTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewRequirementsTitle.setText("Request Modifications for " + item.getExtras().getTitle() + " Order");
            viewBinding.textViewRequirementsText.setVisibility(View.GONE);
        } else {
            viewBinding.textViewRequirementsTitle.setVisibility(View.GONE);
            viewBinding.textViewRequirementsText.setVisibility(View.GONE);
        }

        // Old inputs are removed first so repeated reloads do not stack duplicate questions.
        viewBinding.containerInputs.removeAllViews();

        // Each FAQ entry is a map whose first key is used as the question text. iterator().next()
        // throws on an empty map.
        for (int i = 0; item.getExtras().getFaq().size() > i; i++) {
            Map<String, String> faqItem = item.getExtras().getFaq().get(i);
            Set<Map.Entry<String, String>> entrySet = faqItem.entrySet();
            String question = entrySet.iterator().next().getKey();

            // Inflated with attachToRoot false so that the view takes the container's layout
            // params but is added explicitly below.
            View inputView = LayoutInflater.from(context).inflate(R.layout.item_view_extras_requirements_faq, viewBinding.containerInputs, false);
            TextView textViewQuestion = inputView.findViewById(R.id.textViewQuestion);
            if (question != null && !question.isEmpty()) {
                textViewQuestion.setVisibility(View.VISIBLE);

                // Numbering is 1-based: the third entry is shown as "3. " followed by the
                // question.
                textViewQuestion.setText((i + 1) + ". " + question);
            } else {
                textViewQuestion.setVisibility(View.GONE);
            }
            EditText editTextAnswer = inputView.findViewById(R.id.editTextAnswer);
            // The field is added even when the question text is hidden, so answer positions still
            // match FAQ positions.
            editTextsInput.add(editTextAnswer);
            viewBinding.containerInputs.addView(inputView);
        }

        // The approval checkbox appears only on the first submission and starts unchecked after
        // each reload.
        if (item.getExtras().getCntRequirements() == 0) {
            viewBinding.checkBoxApprove.setVisibility(View.VISIBLE);
            viewBinding.checkBoxApprove.setChecked(false);
        } else {
            viewBinding.checkBoxApprove.setVisibility(View.GONE);
        }

        if (item.getExtras().getCntRequirements() == 0) {
            viewBinding.buttonStartOrder.setText(R.string.start_the_order);
        } else {
            viewBinding.buttonStartOrder.setText(R.string.send);
        }


        // files was just cleared, so this hides the file container and shows the upload button.
        initFiles(context);
    }

    /**
     * Shows the submitted-requirements history, or hides the list when it is empty.
     */
    private void initHistoryList(ArrayList<ExtrasHistoryItem> historyList, Context context) {
        if (historyList.size() > 0) {
            viewBinding.listHistory.setVisibility(View.VISIBLE);

            viewBinding.listHistory.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the list hands scroll gestures to its parent instead of
            // scrolling on its own.
            viewBinding.listHistory.setNestedScrollingEnabled(false);


            // A new adapter is created on every reload rather than updating the old one.
            AdapterExtrasRequirementsHistory adapter = new AdapterExtrasRequirementsHistory(context, historyList);
            viewBinding.listHistory.setAdapter(adapter);
        } else {
            viewBinding.listHistory.setVisibility(View.GONE);
        }
    }

    private void initFiles(Context context) {
        // With an empty list the container is hidden and the upload button is shown again unless
        // an upload is running.
        if (files.size() > 0) {
            viewBinding.containerFiles.setVisibility(View.VISIBLE);

            // The container is cleared first because this runs again after every add and every
            // remove.
            viewBinding.containerFiles.removeAllViews();
            for (UploadRequirementFileData uploadRequirementFileData : files) {

                View fileView = LayoutInflater.from(context).inflate(R.layout.item_view_extras_file, viewBinding.containerFiles, false);

                AppCompatImageView imageFileExt = fileView.findViewById(R.id.imageViewFileExt);
                // Chooses an icon from the extension string the server returned for the file.
                switch (uploadRequirementFileData.getUploadExt()) {
                    // "jpeg" has no break, so it falls through to the "jpg" case and both get the
                    // JPEG icon.
                    case "jpeg":
                        // DO nothing
                    case "jpg":
                        imageFileExt.setImageResource(R.drawable.ic_ext_jpeg);
                        break;
                    case "png":
                        imageFileExt.setImageResource(R.drawable.ic_ext_png);
                        break;
                    case "gif":
                        imageFileExt.setImageResource(R.drawable.ic_ext_gif);
                        break;
                    case "txt":
                        imageFileExt.setImageResource(R.drawable.ic_ext_txt);
                        break;
                    case "pdf":
                        imageFileExt.setImageResource(R.drawable.ic_ext_pdf);
                        break;
                    case "docx":
                        imageFileExt.setImageResource(R.drawable.ic_ext_docx);
                        break;
                    case "doc":
                        imageFileExt.setImageResource(R.drawable.ic_ext_doc);
                        break;
                    case "psd":
                        imageFileExt.setImageResource(R.drawable.ic_ext_psd);
                        break;
                    case "xlsx":
                        imageFileExt.setImageResource(R.drawable.ic_ext_xlsx);
                        break;
                    case "xls":
                        imageFileExt.setImageResource(R.drawable.ic_ext_xls);
                        break;
                    case "zip":
                        imageFileExt.setImageResource(R.drawable.ic_ext_zip);
                        break;
                    case "rar":
                        imageFileExt.setImageResource(R.drawable.ic_ext_rar);
                        break;
                    // Any extension not listed here gets the generic icon.
                    default:
                        imageFileExt.setImageResource(R.drawable.ic_ext_unknown);
                }

                TextView textViewFileExt = fileView.findViewById(R.id.textViewFileExt);
                textViewFileExt.setText(uploadRequirementFileData.getUploadExt());

                TextView textViewFileSize = fileView.findViewById(R.id.textViewFileSize);
                // The size is shown as the server formatted it.
                textViewFileSize.setText(uploadRequirementFileData.getUploadSize());

                AppCompatImageView imageViewClose = fileView.findViewById(R.id.imageViewClose);
                // Removing a file only updates the local list and rebuilds the chips; the next
                // upload or submit simply leaves its name out. Removing the last file takes the
                // empty branch.
                imageViewClose.setOnClickListener(v -> {
                    files.remove(uploadRequirementFileData);
                    initFiles(context);
                });
                viewBinding.containerFiles.addView(fileView);
            }

            //загрузка файла можно только если загружено меньше чем в настройке
            int extrasFilesCnt = PreferenceManager.getDefaultSharedPreferences(context).getInt(Constants.PREFS_EXTRAS_FILES_CNT, 5);
            // The limit comes from preferences and defaults to 5. For example, with a limit of 5,
            // four files show the button unless an upload is running, and five files hide it.
            if (isUploading || files.size() >= extrasFilesCnt) {
                viewBinding.buttonUploadFile.setVisibility(View.GONE);
            } else {
                viewBinding.buttonUploadFile.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.containerFiles.setVisibility(View.GONE);
            // With no files there is no limit to apply, so only the upload state decides.
            setUploadAvailable();
        }

    }


    /**
     * First step of the load chain; it turns on the activity's progress indicator, which initView
     * or showError turns off.
     */
    private void getExtrasItem(Context context) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(true);
        }

        // The client's error callback is left empty; every outcome is handled in the callbacks
        // below.
        ApiInterfaceSolos apiService = ApiClient.getClient(context, error -> {
        }).create(ApiInterfaceSolos.class);
        Call<ResponseSoloInfo> call = apiService.getSoloInfo(new SoloBodyWithID(extrasID));

        call.enqueue(new Callback<ResponseSoloInfo>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSoloInfo> call, @NonNull Response<ResponseSoloInfo> response) {
                // Success requires an error object with code 0. A body without an error object, or
                // a non-2xx response, falls to the generic error.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    item = response.body().getSoloInfoData().getItem();
                    if (item == null) {
                        showError(null);
                        return;
                    }

                    // The history request starts here and not in parallel, because it reads
                    // item.getId().
                    getRequirementHistory(context);


                    // устанавливаем в activity
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo)getActivity()).setItem(item);
                    }
                }else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    // The server's own message is shown when there is one; otherwise the error
                    // panel is shown with no text.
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

    // получение истории extras для определения получены ли requirements
    private void getRequirementHistory(Context context) {
        ApiInterfaceSolos apiService = ApiClient.getClient(context, error -> {
        }).create(ApiInterfaceSolos.class);
        // Uses the loaded item's ID, not extrasID.
        ExtrasHistoryBody body = new ExtrasHistoryBody(item.getId());
        // Only "requirements_submitted" events are requested, oldest first.
        body.setOrder("asc");
        String[] types = {"requirements_submitted"};
        body.setTypes(types);
        Call<ResponseExtrasHistory> call = apiService.getExtrasHistory(body);
        call.enqueue(new Callback<ResponseExtrasHistory>() {
            @Override
            public void onResponse(@NonNull Call<ResponseExtrasHistory> call, @NonNull Response<ResponseExtrasHistory> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                    // The fragment may have been detached while the request was running; in that
                    // case the result is dropped.
                    if (getActivity() != null) {
                        // The items may be null, in which case initView leaves the history list
                        // untouched.
                        initView(getActivity(), response.body().getData().getItems());
                    }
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
     * Replaces the content with the error panel and stops both progress indicators. A null message
     * hides the text line and leaves only the panel and the retry button.
     */
    private void showError(@Nullable String errorMessage) {
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerContent.setVisibility(View.GONE);
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(false);
        }
        viewBinding.swipeRefreshExtrasRequirements.setRefreshing(false);
        if (errorMessage == null) {
            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
        } else {
            viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorMessage.setText(errorMessage);
        }
    }

    /**
     * Used for the first load, for pull-to-refresh, for the retry button and after a successful
     * submit.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        if (extrasID != -1 && getActivity() != null) {
            // The reload clears files. Cancelling a running upload stops its result from being
            // added to the new list, and its onFailure skips the toast for a cancelled call.
            if (uploadFileCall != null)
                uploadFileCall.cancel();
            getExtrasItem(getActivity());
        } else {
            if (getActivity() != null) {
                showError("Data processing fault"); //@@@ локализация
            }
        }
    }

    /**
     * Nothing happens here when the permission check returns false.
     */
    void chooseFile() {
        if (getActivity() != null && Utils.checkAndRequestStoragePermissions((BaseActivity) getActivity())) {
            // для активити используем launcher
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type may be picked; extensions only affect which icon is shown later.
            getContentIntent.setType("*/*");
            ((BaseActivity) getActivity()).activityLauncher.launch(getContentIntent, result -> {
                // OK with a URI starts an upload. OK with no data or no URI shows an error. Any
                // other result, such as the user cancelling, is ignored.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    if (uri != null && getActivity() != null) {
                        uploadFile(uri, getActivity());
                    } else {
                        Toast.makeText(getActivity(), "File choosing error", Toast.LENGTH_SHORT).show(); //@@@ локализация
                    }
                } else if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(getActivity(), "File choosing error", Toast.LENGTH_SHORT).show(); //@@@ локализация
                }
            });
        }
    }

    /**
     * Turns the chosen URI into a File and sends it together with the names of the files already
     * attached.
     */
    private void uploadFile(Uri uri, Context context) {
        File file = null;
        try {
            file = FileUtil.from(context, uri);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "File choosing error", Toast.LENGTH_SHORT).show(); //@@@ локализация

            e.printStackTrace();
        }
        // After an IOException, file stays null, so the "Bad file" toast follows the "File
        // choosing error" toast.
        if (file != null) {
            if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                ((ActivityExtrasInfo) getActivity()).showProgress(true);
            }
            // create RequestBody instance from file
            String mimeType = context.getContentResolver().getType(uri);
            // The content type comes from the content resolver; when it is unknown the part is
            // sent without one.
            RequestBody requestFile =
                    RequestBody.Companion.create(file, mimeType != null ? MediaType.parse(mimeType) : null);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part newFilePart = null;
            try {
                // If building the part throws IllegalArgumentException, the method returns before
                // isUploading is set, so the upload button is left as it was.
                newFilePart = MultipartBody.Part.createFormData("qqfile", file.getName(), requestFile);
            } catch (IllegalArgumentException e) {
                if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                    ((ActivityExtrasInfo) getActivity()).showProgress(false);
                }
                Toast.makeText(context, "Bad file name", Toast.LENGTH_SHORT).show(); //@@@ локализация
                return;
            }

            // Set before the request so the button cannot start a second upload in parallel.
            isUploading = true;
            setUploadAvailable();

            ApiInterfaceSolos apiService = ApiClient.getClient(context, error -> {
            }).create(ApiInterfaceSolos.class);

            // upload old files too
            ArrayList<MultipartBody.Part> uploadedFileParts = new ArrayList<>();
            // Files already uploaded are sent again by name only, under "files[]", next to the new
            // file under "qqfile".
            for (UploadRequirementFileData uploadedFile : files) {
                MultipartBody.Part uploadedFilePart = MultipartBody.Part.createFormData("files[]", uploadedFile.getUploadFilename());
                uploadedFileParts.add(uploadedFilePart);
            }

            // Stored in the field so tryAgain can cancel it.
            uploadFileCall = apiService.uploadRequirementsFile(newFilePart, uploadedFileParts);
            uploadFileCall.enqueue(new Callback<UploadRequirementFileResponse>() {
                @Override
                public void onResponse(@NonNull Call<UploadRequirementFileResponse> call, @NonNull Response<UploadRequirementFileResponse> response) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    // Every callback path resets the flag and shows the button again;
                    // processUploadedFile then calls initFiles, which applies the file limit.
                    isUploading = false;
                    setUploadAvailable();
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        processUploadedFile(response.body().getData());
                    } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Uploading file error", Toast.LENGTH_SHORT).show(); //@@@ локализация
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UploadRequirementFileResponse> call, @NonNull Throwable t) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    isUploading = false;
                    setUploadAvailable();
                    // A call cancelled by tryAgain ends here too; checking isCanceled() keeps that
                    // case silent.
                    if (getActivity() != null && !call.isCanceled()) {
                        Toast.makeText(getActivity(), "Uploading file error", Toast.LENGTH_SHORT).show(); //@@@ локализация
                    }
                }

            });


        } else {
            Toast.makeText(context, "Bad file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a file only when the server marks it successful, then rebuilds the chips, which also
     * applies the file limit.
     */
    private void processUploadedFile(UploadRequirementFileData fileData) {
        if (fileData != null && fileData.isSuccess()) {
            if (getActivity() != null) {
                files.add(fileData);
                initFiles(getActivity());
            }
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Uploading file error", Toast.LENGTH_SHORT).show(); //@@@ локализация
            }
        }
    }

    /**
     * Sends the answers, the approval flag and the attached files for the loaded item.
     */
    void uploadRequirements() {
        if (item != null && getActivity() != null) {

            ArrayList<String> answers = new ArrayList<>();
            // One answer a question, in question order: a blank field is sent as an empty string,
            // so each later answer stays under its own question.
            for (EditText editTextInput : editTextsInput) {
                String value = editTextInput.getText().toString();
                answers.add(value);
            }
            // The answers list is never empty. With no questions, one empty string is sent in its
            // place.
            if (answers.size() == 0) {
                answers.add("");
            }

            UploadRequirementBody body = new UploadRequirementBody(item.getId());
            body.setAnswers(answers);


            // The flag is set only when checked; otherwise the body keeps its default.
            if (viewBinding.checkBoxApprove.isChecked()) {
                body.setIsAccurate(1);
            }

            // Names and original names are paired by index, in the order the files were added.
            if (files.size() > 0) {
                ArrayList<String> filenames = new ArrayList<>();
                ArrayList<String> filelabels = new ArrayList<>();

                for (UploadRequirementFileData file : files) {
                    filenames.add(file.getUploadFilename());
                    filelabels.add(file.getUploadFilenameOriginal());
                }
                body.setFilenames(filenames);
                body.setFilelabels(filelabels);
            }
            // Progress stays on after success, because tryAgain starts a reload that turns it off
            // when loading ends.
            if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                ((ActivityExtrasInfo) getActivity()).showProgress(true);
            }
            ApiInterfaceSolos apiService = ApiClient.getClient(getActivity(), error -> {
            }).create(ApiInterfaceSolos.class);

            Call<ResponseWithError> call = apiService.uploadRequirement(body);
            call.enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        // A successful submit reloads everything, so the form comes back empty and
                        // the history includes the new submission.
                        tryAgain();
                    } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Error paths do not reload, so they turn off the progress indicator
                        // themselves, and the typed answers stay in the form.
                        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                            ((ActivityExtrasInfo) getActivity()).showProgress(false);
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Network error", Toast.LENGTH_SHORT).show(); //@@@ локализация
                        }
                        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                            ((ActivityExtrasInfo) getActivity()).showProgress(false);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Network error", Toast.LENGTH_SHORT).show(); //@@@ локализация
                    }
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                }

            });

        }
    }


    /**
     * Looks only at isUploading; the file-count limit is applied separately by initFiles.
     */
    private void setUploadAvailable() {
        if (isUploading) {
            viewBinding.buttonUploadFile.setVisibility(View.GONE);
        } else {
            viewBinding.buttonUploadFile.setVisibility(View.VISIBLE);
        }
    }
}
