/*
 * Shows the history of extras requirement submissions in a RecyclerView, one card per
 * ExtrasHistoryItem. For each card, bind() writes a numbered, time-zone-adjusted "Sent on" title.
 * It then rebuilds the answer rows from either the requirement question/answer maps or the
 * delivery comment, and rebuilds a row per attached file. Each file row opens a non-cancelable
 * dialog offering download and, for png/jpg/jpeg, a fullscreen preview. The adapter keeps the
 * caller's list and context, and the inner holder reads both directly.
 */
package com.ixnotor.udimiapp.soloagenda.extras.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewExtrasRequirementsHistoryBinding;
import com.ixnotor.udimiapp.gallery.ActivityFullscreenImage;
import com.ixnotor.udimiapp.soloagenda.network.response.ExtrasFileData;
import com.ixnotor.udimiapp.soloagenda.network.response.ExtrasHistoryItem;
import com.ixnotor.udimiapp.utility.DownloadUtil;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Map;

public class AdapterExtrasRequirementsHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Used for inflating rows, building dialogs and starting activities; the download path casts it
   * to BaseActivity.
   */
  private final Context context;
  /**
   * The caller's list reference is stored as is, so later changes to that list are seen on the
   * next bind without copying.
   */
  private final ArrayList<ExtrasHistoryItem> items;

  public AdapterExtrasRequirementsHistory(
      Context context,
      ArrayList<ExtrasHistoryItem> items) {
    this.context = context;
    this.items = items;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater.from(context).inflate(R.layout.item_view_extras_requirements_history, parent, false);
    return new ViewHolderExtrasRequirementsHistoryItem(
        ItemViewExtrasRequirementsHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
    );
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolderExtrasRequirementsHistoryItem)
      ((ViewHolderExtrasRequirementsHistoryItem) holder).bind();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Non-static so bind() can read the adapter's items and context directly.
   */
  class ViewHolderExtrasRequirementsHistoryItem extends RecyclerView.ViewHolder {

    private final ItemViewExtrasRequirementsHistoryBinding viewBinding;

    ViewHolderExtrasRequirementsHistoryItem(ItemViewExtrasRequirementsHistoryBinding viewBinding) {
      super(viewBinding.getRoot());
      this.viewBinding = viewBinding;
    }

    /**
     * Rebuilds the whole card from the item at the holder's current adapter position, because
     * recycled holders still carry views from a previous item.
     */
    void bind() {
      ExtrasHistoryItem item = items.get(getAdapterPosition());
      // The number is position plus one, so position 2 gives the prefix "#3."; the date goes
      // through applyCustomTimezone before being formatted with the d MMM yyyy HH:mm pattern.
      String history = "#" + (getAdapterPosition() + 1) + ". Sent on " + TimeUtils.getStrTimeForPattern(
          TimeUtils.applyCustomTimezone(item.getDate()), "d MMM yyyy HH:mm");
      viewBinding.textViewHistoryTitle.setText(history);
      // Cleared first so answer rows from a previously bound item do not pile up in a reused
      // holder.
      viewBinding.containerAnswers.removeAllViews();

      // Requirements take priority; the delivery comment is shown only when the requirements list
      // is null.
      if (item.getData().getRequirements() != null) {

        for (int i = 0; item.getData().getRequirements().size() > i; i++) {

          Map<String, String> m = item.getData().getRequirements().get(i);
          // Each map is read as a single question-answer pair; only its first entry is used.
          Map.Entry<String, String> entry = m.entrySet().iterator().next();
          String question = entry.getKey();
          String answer = entry.getValue();

          //Extras answers ===========================================================================
          View v = LayoutInflater.from(context).inflate(R.layout.item_view_extras_requirements_faq_history,
              viewBinding.containerAnswers, false);
          TextView question_ = v.findViewById(R.id.textViewQuestion);
          TextView answer_ = v.findViewById(R.id.textViewAnswer);
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) answer_.getLayoutParams();
          // An empty question hides the question text and drops the answer indent to 0; a
          // non-empty one shows it and indents the answer by 32dp so it sits under the question.
          if (!question.isEmpty()) {
            question_.setVisibility(View.VISIBLE);
            question_.setText(question);
            params.setMarginStart(Utils.dpToPx(32));
            answer_.setLayoutParams(params);
          } else {
            question_.setVisibility(View.GONE);
            params.setMarginStart(0);
            answer_.setLayoutParams(params);
          }

          answer_.setText(answer);

          View dividerView = v.findViewById(R.id.dividerView);
          // The divider separates rows, so it is hidden after the last one; with 3 requirements,
          // rows 1 and 2 show a divider and row 3 does not.
          if (i == item.getData().getRequirements().size() - 1)
            dividerView.setVisibility(View.GONE);
          else
            dividerView.setVisibility(View.VISIBLE);

          viewBinding.containerAnswers.addView(v);
        }
      } else if (item.getData().getDelivery() != null) {

        // An empty comment hides the whole answers container instead of showing a blank row.
        if (!item.getData().getDelivery().getComment().isEmpty()) {

          View v = LayoutInflater.from(context).inflate(R.layout.item_view_extras_requirements_faq_history,
              viewBinding.containerAnswers, false);
          TextView question_ = v.findViewById(R.id.textViewQuestion);
          question_.setVisibility(View.GONE);
          TextView answer_ = v.findViewById(R.id.textViewAnswer);
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) answer_.getLayoutParams();
          params.setMarginStart(0);
          answer_.setLayoutParams(params);
          answer_.setText(item.getData().getDelivery().getComment());
          View dividerView = v.findViewById(R.id.dividerView);
          dividerView.setVisibility(View.GONE);

          viewBinding.containerAnswers.addView(v);
          viewBinding.containerAnswers.setVisibility(View.VISIBLE);
        } else {
          viewBinding.containerAnswers.setVisibility(View.GONE);
        }
      }

      // Cleared for the same reuse reason as the answers container before the file rows are added
      // again.
      viewBinding.containerFiles.removeAllViews();

      //For each file =======================================================================================================
      for (ExtrasFileData file : item.getData().getFiles()) {
        //Requirement files =========================================================================
        View v = LayoutInflater.from(context).inflate(R.layout.item_view_extras_file,
            viewBinding.containerFiles, false);

        // Made clickable and focusable so the row gets click feedback and accepts the dialog
        // listener set below.
        v.setClickable(true);
        v.setFocusable(true);
        AppCompatImageView imageViewClose = v.findViewById(R.id.imageViewClose);
        // The close icon is hidden because history entries are read-only.
        imageViewClose.setVisibility(View.GONE);

        //Finding file views ==============================================================================
        AppCompatImageView imageViewFileExt = v.findViewById(R.id.imageViewFileExt);
        TextView textViewFileExt = v.findViewById(R.id.textViewFileExt);
        TextView textViewFileSize = v.findViewById(R.id.textViewFileSize);

        //Initializing diff view of img acc. to ext ======================================================
        switch (file.getExt()) {
          case "doc":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_doc);
            break;
          case "docx":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_docx);
            break;
          case "xls":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_xls);
            break;
          case "xlsx":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_xlsx);
            break;
          case "rar":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_rar);
            break;
          case "zip":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_zip);
            break;
          case "txt":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_txt);
            break;
          case "gif":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_gif);
            break;
          case "jpg":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_jpeg);
            break;
          case "pdf":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_pdf);
            break;
          case "png":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_png);
            break;
          case "psd":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_psd);
            break;
          case "jpeg":
            imageViewFileExt.setImageResource(R.drawable.ic_ext_jpeg);
            break;
          default:
            imageViewFileExt.setImageResource(R.drawable.ic_ext_unknown);
            break;
        }

        //Initializing text views for ext and size
        textViewFileExt.setText(file.getExt());
        textViewFileSize.setText(file.getSizeFormatted());

        // The dialog is non-cancelable, so it closes only through one of its buttons.
        v.setOnClickListener(view -> {
          AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
          dialogBuilder.setTitle("Download file");
          dialogBuilder.setMessage(file.getLabel() + "." + file.getExt());
          dialogBuilder.setCancelable(false);
          // The cast requires the adapter's context to be a BaseActivity; any other context throws
          // ClassCastException when Download is tapped.
          dialogBuilder.setPositiveButton("Download", (dialogInterface, which) -> {
            // download only once storage permissions are granted
            if (Utils.checkAndRequestStoragePermissions((BaseActivity) context))
              new DownloadUtil().download(file.getUrl(), file.getLabel() + "." + file.getExt());
          });
          dialogBuilder.setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss());

          // Unlike the icon switch, this check ignores case, so "PNG" still gets a Preview button.
          if (file.getExt().equalsIgnoreCase("png") || file.getExt().equalsIgnoreCase("jpg") || file.getExt().equalsIgnoreCase("jpeg")) {
            dialogBuilder.setNeutralButton("Preview", (dialogInterface, which) -> {
              Intent intent = new Intent(context, ActivityFullscreenImage.class);
              // CLEAR_TOP clears any activities above an existing fullscreen viewer in the task,
              // so it is brought forward rather than stacked again.
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.putExtra("key_file_name", file.getLabel());
              intent.putExtra("key_image_url", file.getUrl());
              context.startActivity(intent);
            });
          }

          AlertDialog alertDialog = dialogBuilder.create();
          alertDialog.show();
        });

        viewBinding.containerFiles.addView(v);
      }
    }
  }
}
