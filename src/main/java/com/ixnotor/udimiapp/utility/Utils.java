/*
 * Static helpers grouped by topic, with no state of their own. Several read the system Resources,
 * App.getInstance() or MyPrefs instead of a Context they are given. API dates are parsed as UTC
 * with one fixed pattern, while the display formatters write in the device's default zone. The
 * HTML helpers replace link spans so that a listener, not a browser, receives taps.
 */
package com.ixnotor.udimiapp.utility;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.ixnotor.udimiapp.App;
import com.ixnotor.udimiapp.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Helpers of the older screens: account, units, dates, money, HTML text, keyboard, permissions. */
public class Utils {

    /**
     * The API's date pattern, shared by the parsers and getTimeNowFormatted.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** An account is present when a sign-in token is stored. */
    public static boolean checkAccount(Context context) {
        // A missing token reads as empty text, which means no account.
        return !MyPrefs.getString(Constants.PREFS_AUTH_TOKEN, "").isEmpty();
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, so no Context is needed: 8 dp at density 2.75 gives 22
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidthInDPs(Context context) {
        // For example, 1080 px at density 2.625 gives 411 dp after rounding.
        return Math.round(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
    }

    public static Point getRealScreenSize() {
        return new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public static boolean isTablet() {
        // The smallest width does not change with rotation, so a device counts as a tablet in both
        // orientations.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static Spanned fromHtml(String html) {
        // Null becomes empty text; legacy mode separates block elements with blank lines.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String escapeHtml(String text) {
        // Encodes <, >, &, and both quote characters so the text can go inside HTML.
        return TextUtils.htmlEncode(text);
    }

    /** Makes ixnotor.com addresses in a text into links. */
    public static String formatIxnotorLinks(String text) {
        // The lookbehind skips a URL that follows a quote, >, = or /, which is already inside an
        // href or anchor text, so existing links are not wrapped twice. A URL runs until
        // whitespace or <.
        return text == null ? null : text.replaceAll("(?<![\"'>=/])(https?://(?:[\\w-]+\\.)*ixnotor\\.com[^\\s<]*)", "<a href=\"$1\">$1</a>");
    }

    /** Shows the HTML with its links handed to the listener instead of a browser. */
    public static void setTextViewHTML(TextView textView, String html, SpanTextClickListener listener) {
        // HTML parsing yields URLSpans. Each one is replaced by a ClickableSpan over the same
        // range with the same flags, so taps reach the listener instead of opening a browser.
        SpannableStringBuilder text = new SpannableStringBuilder(fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener the links still look like links but do nothing.
                    if (listener != null) listener.onClick(span.getURL());
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            text.removeSpan(span);
        }
        textView.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps to its ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Like setTextViewHTML, with line breaks kept and ixnotor.com addresses made links. */
    public static void setTextViewHTMLFormatted(TextView textView, String text, SpanTextClickListener listener) {
        // Newlines become <br> before parsing, since HTML parsing would otherwise fold them into
        // spaces. Null text becomes empty.
        setTextViewHTML(textView, formatIxnotorLinks(text == null ? "" : text.replace("\n", "<br>")), listener);
    }

    public static TextDrawable getTextDrawable(String name, int sizeDp, int fontSizeDp) {
        // The letter is the upper-cased first character, or empty for a null or empty name. The
        // color comes from the name, so the same name always gets the same color.
        String letter = name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.US);
        return TextDrawable.builder().beginConfig().width(dpToPx(sizeDp)).height(dpToPx(sizeDp)).fontSize(dpToPx(fontSizeDp)).endConfig()
                .buildRect(letter, ColorGenerator.MATERIAL.getColor(name == null ? "" : name));
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view, the decor view's window token is still enough to hide the
        // keyboard.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        // Does nothing without a focused view, because showSoftInput needs one.
        if (activity != null && activity.getCurrentFocus() != null)
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    /** Glide may load into a context that is not a finishing or destroyed activity. */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        // A finishing or destroyed activity gives false, so loads started while it closes are
        // skipped; any other context counts as valid.
        if (context instanceof Activity) return !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
        return true;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork is null without a connection, which gives null capabilities and false.
        // The INTERNET capability says the network should reach the internet, not that it was
        // checked to do so.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isPhoneValid(String phone) {
        // Uses Android's broad phone pattern; a null phone throws.
        return Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean checkAndRequestStoragePermissions(Activity activity) {
        return checkAndRequest(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.RC_HANDLE_STORAGE_PERM);
    }

    public static boolean checkRecordAudioPermission(Activity activity) {
        return checkAndRequest(activity, Manifest.permission.RECORD_AUDIO, Constants.RC_HANDLE_RECORD_PERM);
    }

    private static boolean checkAndRequest(Activity activity, String permission, int requestCode) {
        // Returns true only when the permission is already granted. Otherwise a request starts,
        // and the answer arrives later in the activity's onRequestPermissionsResult under the
        // given request code.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public static void checkMakeDir(File dir) {
        if (!dir.exists()) dir.mkdirs();
    }

    public static void checkMakeDir(String dir) {
        checkMakeDir(new File(dir));
    }

    public static void vibrateOneShot(View v) {
        com.ixnotor.core.util.ViewUtilsKt.vibrateOneShot(v);
    }

    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Lossless formats such as PNG ignore quality. Base64.DEFAULT wraps the output with line
        // breaks.
        image.compress(format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** The picture at the uri, turned upright by its EXIF orientation. */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri) throws java.io.IOException {
        // The stream is opened twice because reading EXIF consumes it: the first pass reads only
        // the rotation, and the second decodes the picture.
        int degrees;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // With no rotation, or when decoding fails, the decoded result is returned as it is,
        // possibly null.
        if (degrees == 0 || bitmap == null) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 4000x3000 picture rotated 90 degrees becomes 3000x4000; filtering smooths the rotated
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String getAppVersion(Context context) {
        // The version name and code come from BuildConfig of this build.
        return BuildConfig.VERSION_NAME;
    }

    public static int getAppVersionCode(Context context) {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppNameVer(Context context) {
        // The app label and the version name, joined by a space.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + BuildConfig.VERSION_NAME;
    }

    public static Locale getLocale(Context context) {
        // The first of the configuration's preferred locales.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static void launchMarket(Context context) {
        // Tries the store app's market: scheme first; if no app handles it, opens the store's web
        // page instead. If neither resolves, the second startActivity throws.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /** The package of the browser set as default, or null when none is. */
    public static String getDefaultBrowserPackageName(Context context) {
        // Resolving a bare http view intent finds the default handler. With no default set the
        // system returns its chooser, whose package is android, and that is reported as null.
        ResolveInfo info = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName) ? null : info.activityInfo.packageName;
    }

    /** Copies of the intent aimed at each app that can handle it, this app left out. */
    public static ArrayList<Intent> getIntentsToResolveExceptCurrent(Context context, Intent intent) {
        ArrayList<Intent> list = new ArrayList<>();
        // Each copy is pinned to one package, so a chooser can list every handler except this app.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.packageName.equals(context.getPackageName()))
                list.add(new Intent(intent).setPackage(info.activityInfo.packageName));
        }
        return list;
    }

    // Numbers and money

    public static String floatToString(double value) {
        // At most two decimals with no trailing zeros: 2.5 gives 2.5, 3.0 gives 3 and 1.236 gives
        // 1.24. The separators follow the default locale.
        return new DecimalFormat("0.##").format(value);
    }

    public static String getMoneyStr(double value) {
        // The sign goes before the dollar: -1234.5 gives -$1,234.50.
        return (value < 0 ? "-$" : "$") + new DecimalFormat("#,##0.00").format(Math.abs(value));
    }

    /** "$5" for whole amounts, "$5.50" otherwise. */
    public static String getRelativePriceString(double value) {
        // Whole values drop the cents: 5.0 gives $5 and 1234.5 gives $1,234.50.
        return "$" + (value == Math.floor(value) ? new DecimalFormat("#,##0").format(value) : new DecimalFormat("#,##0.00").format(value));
    }

    /** The same for a price in cents (a Person's click price): 80 gives "$0.80". */
    public static String getRelativePriceString(int cents) {
        // Dividing by 100.0 keeps the cents that integer division would drop: 500 gives $5.
        return getRelativePriceString(cents / 100.0);
    }

    public static String getExtrasRelativePriceString(double value) {
        // Same output as getRelativePriceString.
        return getRelativePriceString(value);
    }

    public static String getNumberWithSuffixStr(String place) {
        int n = Integer.parseInt(place);
        // Endings 11, 12 and 13 take th, and otherwise the last digit picks the suffix: 1 gives
        // 1st and 22 gives 22nd. place must be a non-negative whole number, since other text
        // throws.
        String suffix = n % 100 >= 11 && n % 100 <= 13 ? "th" : new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"}[n % 10];
        return n + suffix;
    }

    public static String[] toStringArray(List<?> list) {
        String[] out = new String[list.size()];
        // String.valueOf turns a null item into the text null.
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(list.get(i));
        return out;
    }

    /** Scales the wave heights to 0..100 for the waveform bar. */
    public static int[] recalculateWaves(List<Integer> waves) {
        // max starts at 1 so that an empty or all-zero list never divides by zero. For example, 5,
        // 10 and 20 give 25, 50 and 100, with integer division truncating.
        int max = 1;
        for (int w : waves) max = Math.max(max, w);
        int[] out = new int[waves.size()];
        for (int i = 0; i < out.length; i++) out[i] = waves.get(i) * 100 / max;
        return out;
    }

    public static void setupClickChart(View root, BarChart chart, BarData data, List<String> labels) {
        chart.setData(data);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // The description and legend are hidden, and invalidate redraws with the new data.
        chart.getXAxis().setValueFormatter(new XLabelsFormatterClicks(labels));
        chart.invalidate();
    }

    // Dates: the API sends "yyyy-MM-dd HH:mm:ss" in UTC

    public static Date parseDate(String date) {
        // Null input and text that does not match the pattern both give null. The text is read as
        // UTC, so 12:00 from the API shows as 14:00 through the local formatters on a device in
        // UTC+2.
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        // Formats in the device's default zone with US month names; a null date gives empty text.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String getTimeNowFormatted() {
        // Written in local time, unlike API dates, and getDifferenceDays reads it back the same
        // way.
        return format(new Date(), DATE_FORMAT);
    }

    /** Whole days from the date (as getTimeNowFormatted writes it, local time) to now. */
    public static long getDifferenceDays(String date) {
        try {
            // Parsed with no zone set, so in local time, to match getTimeNowFormatted. Days are
            // truncated, so 47 hours gives 1. Unparsable text gives Long.MAX_VALUE, which reads as
            // very long ago.
            return TimeUnit.MILLISECONDS.toDays(new Date().getTime() - new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime());
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    public static int getDifferenceDaysTwoDates(Date from, Date to) {
        // Truncated toward zero; a to earlier than from gives a negative count, and either date
        // being null gives 0.
        return from == null || to == null ? 0 : (int) TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static int getDifferenceHours(Date from, Date to) {
        // Whole hours, truncated; both dates must be non-null.
        return (int) TimeUnit.MILLISECONDS.toHours(to.getTime() - from.getTime());
    }

    public static boolean isDatesEquals(Date a, Date b) {
        // Compares calendar days in the device zone, so two instants near midnight UTC may match
        // on one device and not on another.
        return a != null && b != null && format(a, "yyyyMMdd").equals(format(b, "yyyyMMdd"));
    }

    public static String getDateyyyyMMdd(Date date) { return format(date, "yyyy-MM-dd"); }

    public static String getTimeHHMM(Date date) { return format(date, "HH:mm"); }

    public static String getStringDateddMMMyyyy(Date date) { return format(date, "dd MMM yyyy"); }

    public static String getStringDatedMMMyyyy(Date date) { return format(date, "d MMM yyyy"); }

    public static String getStringDatedMMMMyyyy(Date date) { return format(date, "d MMMM yyyy"); }

    public static String getStringDatedMMMM(Date date) { return format(date, "d MMMM"); }

    public static String getStringDatedMMM(Date date) { return format(date, "d MMM"); }

    public static Date getSoloDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Unlike parseDate, a malformed string throws ParseException instead of giving null.
        return date == null ? null : format.parse(date);
    }

    /**
     * Unparsable input gives empty text, because format turns a null date into empty text.
     */
    public static String getCompetitionDateStr(String date) { return format(parseDate(date), "MMMM yyyy"); }

    public static String getRelTimeFromNow(Date date) {
        return date == null ? "" : DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String getRelTimeFromNow(String date) {
        return getRelTimeFromNow(parseDate(date));
    }

    /** "1d 02:03:04" left, from milliseconds. */
    public static String getExpiredDta(long millis) {
        // The seconds split into days, hours, minutes and seconds, and the day part appears only
        // from 86400 s: 3661000 ms gives 01:01:01.
        long s = millis / 1000;
        return (s >= 86400 ? s / 86400 + "d " : "") + String.format(Locale.US, "%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60);
    }

    public static String getTimeMMSS(int seconds) {
        // Minutes are not capped at 59: 3725 s gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getTimeMMSS(String seconds) {
        // Null counts as 0, and text that is not a number throws NumberFormatException.
        return getTimeMMSS(seconds == null ? 0 : Integer.parseInt(seconds));
    }
}
