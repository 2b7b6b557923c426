/*
 * Shows a dialog for picking a date range, backed by a UdCalendarView and two typed date inputs
 * that are kept in step with each other. Callers chain setDateRange and setMaxDate and then call
 * show, which reads those fields once to set up the calendar. Typed dates are pushed into the
 * calendar, and a rejected date shows a brief error message. Calendar changes are written back
 * into both inputs and decide whether submit is enabled.
 */
package com.ixnotor.core.calendar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreSelectDateRangeDialogBinding
import com.ixnotor.data.prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectDateRangeDialog(private val context: Context) : KoinComponent {

    private val preferences: AppPreferences by inject()

    /**
     * Bound to the main looper so the posted hide runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Defaults to the moment this object was created; these three fields take effect only if set
     * before show is called.
     */
    private var maxDate: Calendar = Calendar.getInstance()
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    fun setDateRange(startDate: Calendar?, endDate: Calendar?): SelectDateRangeDialog {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    fun setMaxDate(date: Calendar): SelectDateRangeDialog {
        maxDate = date
        return this
    }

    fun show(listener: (startDate: Calendar, endDate: Calendar) -> Unit) {
        val binding = CoreSelectDateRangeDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, R.style.CustomAlert)
            .setView(binding.root)
            .create()

        dialog.show()

        binding.calendarView.setMaxDate(maxDate)
        // Falls back to 0 when the init data or any nested value on the way to maxRangeDays is
        // missing.
        binding.calendarView.setMaxRangeDays(preferences.getAppInitData()?.constants?.system?.maxRangeDays ?: 0)
        binding.calendarView.setStartDate(startDate)
        binding.calendarView.setEndDate(endDate)
        binding.calendarView.rollToEndDate()

        // Locale.US keeps month abbreviations fixed whatever the device locale, so text written
        // into the inputs has the same form as the hint example.
        val format = SimpleDateFormat("d MMM yyyy", Locale.US)

        val formattedDate = SimpleDateFormat("d MMM yyyy", Locale.US).format(Date())

        val inputStartDate = binding.root.findViewById<DateInputLayout>(R.id.inputStartDate)
        inputStartDate.setHint("Date from (e.g. $formattedDate)")
        // Clearing the field clears only the start of the range in the calendar, leaving the end
        // date as it was.
        inputStartDate.setOnDateClearedListener {
            binding.calendarView.setStartDate(null)
        }
        inputStartDate.setOnDateParsedListener {
            // A non-null result means the calendar rejected the date; that text is then shown in
            // errorMessage instead of moving the calendar.
            val parseError = binding.calendarView.setStartDate(it)

            if (parseError == null) {
                binding.calendarView.rollToStartDate()
            } else {
                showErrorMessage(binding.errorMessage, parseError)
            }
        }

        val inputEndDate = binding.root.findViewById<DateInputLayout>(R.id.inputEndDate)
        inputEndDate.setHint("Date to (e.g. $formattedDate)")
        inputEndDate.setOnDateClearedListener {
            binding.calendarView.setEndDate(null)
        }
        inputEndDate.setOnDateParsedListener {
            val parseError = binding.calendarView.setEndDate(it)
            if (parseError == null) {
                binding.calendarView.rollToEndDate()
            } else {
                showErrorMessage(binding.errorMessage, parseError)
            }
        }

        binding.btnPrevMonth.setOnClickListener {
            binding.calendarView.rollToPrevMonth()
        }

        binding.btnNextMonth.setOnClickListener {
            binding.calendarView.rollToNextMonth()
        }

        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        // The dialog closes on submit even when one end is missing, and in that case the listener
        // is not called.
        binding.btnSubmit.setOnClickListener {
            val start = binding.calendarView.startDate
            val end = binding.calendarView.endDate

            if (start != null && end != null) {
                listener.invoke(start, end)
            }

            dialog.dismiss()
        }

        binding.calendarView.setOnDateChangeListener(object : UdCalendarView.OnDateChangeListener {
            override fun onMonthChanged() {
                // The header shows the month and year of the calendar's current position, or is
                // cleared when that position is null.
                val currentDate = binding.calendarView.calendar
                val fmt = SimpleDateFormat("MMM yyyy", Locale.US)
                binding.monthYear.text = currentDate?.let { fmt.format(it.time) }
            }

            override fun onDateRangeChanged() {
                val startDate = binding.calendarView.startDate?.let { date -> format.format(date.time) }
                val endDate = binding.calendarView.endDate?.let { date -> format.format(date.time) }

                inputStartDate.setText(startDate)
                inputEndDate.setText(endDate)

                binding.btnSubmit.apply {
                    // Submit is enabled only when both ends are set, and it is dimmed to half
                    // opacity otherwise.
                    isEnabled = startDate != null && endDate != null
                    alpha = if (isEnabled) 1.0f else 0.5f
                }
            }
        })
    }

    /**
     * Shows msg in view and schedules it to be hidden; each call first cancels every pending
     * runnable on the shared handler, so a second error restarts the three second timer instead of
     * being hidden early by the first one's runnable.
     */
    private fun showErrorMessage(view: TextView, msg: String) {
        view.text = msg
        view.isVisible = true

        // Hide the message again after three seconds
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            view.isVisible = false
        }, 3000)
    }
}
