/*
 * Shows a reading plan as a calendar of week rows, with seven day cells per row and one plan entry
 * per day counted from the plan's start date. RecyclerView asks getItemCount for the number of
 * rows and calls onBindViewHolder for each one. That call hands each of the seven cells to
 * bindView, which works out the cell's entry index and date. bindView then styles the cell for
 * today and for the selected day, shows a check mark when every reading in the entry is done, and
 * installs the tap handler. A tap moves the shared selectedDay and reports the entry index to the
 * owner through updateSelection.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanmetra.esv.R
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntriesCountUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryReadingsCountUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.utils.addDays
import com.lanmetra.esv.utils.divideByAndRoundUp
import com.lanmetra.esv.utils.getThemedColor
import com.lanmetra.esv.utils.isSameDayAs
import com.lanmetra.esv.utils.toCalendar

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.runBlocking

/**
 * initialSelectedDayIndex is a day offset from the start date that marks the first selection.
 * updateSelection receives the entry index of a tapped day, and the two use cases supply the entry
 * count and the per-entry reading counts.
 */
class WeekListAdapter(
    context: Context,
    private var readingPlan: ReadingPlan,
    initialSelectedDayIndex: Int,
    private val countEntriesInPlan: GetReadingPlanEntriesCountUseCase,
    private val countReadingsInEntry: GetReadingPlanEntryReadingsCountUseCase,
    private val updateSelection: (entryIndex: Int) -> Unit
) :
    RecyclerView.Adapter<WeekListAdapter.ViewHolder>() {

    /**
     * startedDate is converted with Date.from; a plan with no start date is laid out from the
     * moment the adapter is built.
     */
    private val startDate: Date = readingPlan.startedDate?.let(Date::from) ?: Date()
    /**
     * Computed once, on first use (normally the first getItemCount call), by blocking the calling
     * thread until the use case returns; later reads reuse the cached count.
     */
    private val numEntries by lazy { runBlocking { countEntriesInPlan(readingPlan) } }
    private val readingDay: Int by lazy {
        val progress = readingPlan.progressSnapshot
        var selection = 0

        val size = runBlocking { countEntriesInPlan(readingPlan) }

        for (i in 0 until size) {
            val entrySize = runBlocking { countReadingsInEntry(readingPlan, i) }
            val readList = progress[i]
            val readSize = readList?.size ?: 0

            if (readSize < entrySize) {
                selection = i
                break
            }
        }

        selection
    }

    /**
     * Captured once at construction; every bind compares against this same instant rather than the
     * current clock.
     */
    private val today: Calendar = Calendar.getInstance()
    /**
     * Start date shifted by initialSelectedDayIndex days, e.g. index 3 selects the fourth day of
     * the plan. It is replaced with a tapped day's Calendar in bindView's click handler.
     */
    private var selectedDay: Calendar = startDate.toCalendar().apply {
        addDays(initialSelectedDayIndex)
    }

    /**
     * Highlights today's date text, or today's selection marker when today is also selected.
     */
    private val todayColor: Int = Color.parseColor("#BA444B")
    private val notTodaySelectedColor: Int = Color.LTGRAY
    private val notTodayTextColor: Int =
        context.getThemedColor(R.attr.primaryTextColor)

    /**
     * Swaps in the new plan and rebinds every row so check marks follow the new progress;
     * startDate and the cached numEntries are left as they were.
     */
    fun updateReadingPlan(plan: ReadingPlan) {
        readingPlan = plan
        notifyDataSetChanged()
    }

    /**
     * The ViewHolder, which will hold the state of each week.
     */
    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        // Day layouts
        val dayOne: RelativeLayout = view.findViewById(R.id.day_1)
        val dayTwo: RelativeLayout = view.findViewById(R.id.day_2)
        val dayThree: RelativeLayout = view.findViewById(R.id.day_3)
        val dayFour: RelativeLayout = view.findViewById(R.id.day_4)
        val dayFive: RelativeLayout = view.findViewById(R.id.day_5)
        val daySix: RelativeLayout = view.findViewById(R.id.day_6)
        val daySeven: RelativeLayout = view.findViewById(R.id.day_7)

        // Day numbers
        val dayOneDate: TextView = view.findViewById(R.id.day_1_date)
        val dayTwoDate: TextView = view.findViewById(R.id.day_2_date)
        val dayThreeDate: TextView = view.findViewById(R.id.day_3_date)
        val dayFourDate: TextView = view.findViewById(R.id.day_4_date)
        val dayFiveDate: TextView = view.findViewById(R.id.day_5_date)
        val daySixDate: TextView = view.findViewById(R.id.day_6_date)
        val daySevenDate: TextView = view.findViewById(R.id.day_7_date)

        // Selection layouts
        val selectionOne: RelativeLayout = view.findViewById(R.id.selection_layout_one)
        val selectionTwo: RelativeLayout = view.findViewById(R.id.selection_layout_two)
        val selectionThree: RelativeLayout = view.findViewById(R.id.selection_layout_three)
        val selectionFour: RelativeLayout = view.findViewById(R.id.selection_layout_four)
        val selectionFive: RelativeLayout = view.findViewById(R.id.selection_layout_five)
        val selectionSix: RelativeLayout = view.findViewById(R.id.selection_layout_six)
        val selectionSeven: RelativeLayout = view.findViewById(R.id.selection_layout_seven)

        // Selection circles
        val selectionCircleOne: ImageView = view.findViewById(R.id.selection_circle_one)
        val selectionCircleTwo: ImageView = view.findViewById(R.id.selection_circle_two)
        val selectionCircleThree: ImageView = view.findViewById(R.id.selection_circle_three)
        val selectionCircleFour: ImageView = view.findViewById(R.id.selection_circle_four)
        val selectionCircleFive: ImageView = view.findViewById(R.id.selection_circle_five)
        val selectionCircleSix: ImageView = view.findViewById(R.id.selection_circle_six)
        val selectionCircleSeven: ImageView = view.findViewById(R.id.selection_circle_seven)

        // Selection underscores
        val selectionUnderscoreOne: View = view.findViewById(R.id.selection_underscore_one)
        val selectionUnderscoreTwo: View = view.findViewById(R.id.selection_underscore_two)
        val selectionUnderscoreThree: View = view.findViewById(R.id.selection_underscore_three)
        val selectionUnderscoreFour: View = view.findViewById(R.id.selection_underscore_four)
        val selectionUnderscoreFive: View = view.findViewById(R.id.selection_underscore_five)
        val selectionUnderscoreSix: View = view.findViewById(R.id.selection_underscore_six)
        val selectionUnderscoreSeven: View = view.findViewById(R.id.selection_underscore_seven)

        // Check marks
        val checkOne: ImageView = view.findViewById(R.id.check_one)
        val checkTwo: ImageView = view.findViewById(R.id.check_two)
        val checkThree: ImageView = view.findViewById(R.id.check_three)
        val checkFour: ImageView = view.findViewById(R.id.check_four)
        val checkFive: ImageView = view.findViewById(R.id.check_five)
        val checkSix: ImageView = view.findViewById(R.id.check_six)
        val checkSeven: ImageView = view.findViewById(R.id.check_seven)

        // Circles
        val circleOne: ImageView = view.findViewById(R.id.circle_one)
        val circleTwo: ImageView = view.findViewById(R.id.circle_two)
        val circleThree: ImageView = view.findViewById(R.id.circle_three)
        val circleFour: ImageView = view.findViewById(R.id.circle_four)
        val circleFive: ImageView = view.findViewById(R.id.circle_five)
        val circleSix: ImageView = view.findViewById(R.id.circle_six)
        val circleSeven: ImageView = view.findViewById(R.id.circle_seven)
    }

    /**
     * Creates a new ViewHolder when there are no existing view holders which can be reused. Use
     * this to inflate views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.week, parent, false)

        return ViewHolder(view)
    }

    /**
     * Called by RecyclerView to display data at the specified position. This method should update
     * the contents of the ViewHolder's itemView to reflect the item at the given position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Column offsets 0 to 6 are paired with that column's views, so column k of row p shows
        // entry p * 7 + k.
        holder.apply {
            bindView(
                position,
                0,
                dayOne,
                selectionOne,
                selectionCircleOne,
                selectionUnderscoreOne,
                dayOneDate,
                circleOne,
                checkOne
            )
            bindView(
                position,
                1,
                dayTwo,
                selectionTwo,
                selectionCircleTwo,
                selectionUnderscoreTwo,
                dayTwoDate,
                circleTwo,
                checkTwo
            )
            bindView(
                position,
                2,
                dayThree,
                selectionThree,
                selectionCircleThree,
                selectionUnderscoreThree,
                dayThreeDate,
                circleThree,
                checkThree
            )
            bindView(
                position,
                3,
                dayFour,
                selectionFour,
                selectionCircleFour,
                selectionUnderscoreFour,
                dayFourDate,
                circleFour,
                checkFour
            )
            bindView(
                position,
                4,
                dayFive,
                selectionFive,
                selectionCircleFive,
                selectionUnderscoreFive,
                dayFiveDate,
                circleFive,
                checkFive
            )
            bindView(
                position,
                5,
                daySix,
                selectionSix,
                selectionCircleSix,
                selectionUnderscoreSix,
                daySixDate,
                circleSix,
                checkSix
            )
            bindView(
                position,
                6,
                daySeven,
                selectionSeven,
                selectionCircleSeven,
                selectionUnderscoreSeven,
                daySevenDate,
                circleSeven,
                checkSeven
            )
        }
    }

    /**
     * Styles one day cell, and because holders are recycled, it first resets every property that
     * is only set on some paths.
     */
    private fun bindView(
        position: Int,
        startOffset: Int,
        dayWrapper: RelativeLayout,
        selectionWrapper: RelativeLayout,
        selectionCircle: ImageView,
        selectionUnderscore: View,
        dateNumView: TextView,
        circleView: ImageView,
        checkView: ImageView
    ) {
        // Reset here because the check mark is only set again when progress exists for the entry;
        // without this a recycled cell could keep a stale check.
        checkView.visibility = View.GONE
        dateNumView.textSize = 14f

        // Each row shows one week of entries
        val entryIndex = position * 7 + startOffset
        // A fresh Calendar per cell, because the click handler below keeps this object as
        // selectedDay, and reusing one instance would let later binds shift it.
        val day = Calendar.getInstance().apply {
            time = startDate
            addDays(entryIndex)
        }

        // Only the day of month is shown, so the cell text does not reveal month changes.
        dateNumView.text = day[Calendar.DAY_OF_MONTH].toString()

        val today = today

        val isToday = day isSameDayAs today
        val isSelectedDay = day isSameDayAs selectedDay

        // A selected cell shows its marker tinted with the today color or light grey, and its date
        // turns white over it. An unselected cell hides the marker and uses the today color or the
        // theme's primary text color.
        if (isSelectedDay) {
            val selectedColor: Int = if (isToday) {
                todayColor
            } else {
                notTodaySelectedColor
            }

            selectionUnderscore.setBackgroundColor(selectedColor)
            selectionCircle.setColorFilter(selectedColor)
            selectionWrapper.visibility = View.VISIBLE

            dateNumView.setTextColor(Color.WHITE)
        } else {
            selectionWrapper.visibility = View.GONE

            val textColor: Int = if (isToday) {
                todayColor
            } else {
                notTodayTextColor
            }

            dateNumView.setTextColor(textColor)
        }

        // Cells past the last entry, which occur in the final row when numEntries is not a
        // multiple of seven, lose their progress circle; with 10 entries, row 1 covers indexes 7
        // to 13 and only 7 to 9 keep circles.
        if (entryIndex < 0 || entryIndex > numEntries - 1) {
            circleView.visibility = View.GONE
            dayWrapper.isClickable = false
        } else {
            dayWrapper.isClickable = true
            circleView.visibility = View.VISIBLE
            circleView.tag = entryIndex
            // Holds the readings marked read for this entry, or null when none are recorded; on
            // null the check stays hidden from the reset above.
            val list = readingPlan.progressSnapshot[entryIndex]
            if (list != null) {
                // Blocks the binding thread while the use case counts the entry's readings; the
                // check appears only when the read count equals that total, e.g. 3 of 3.
                val size = runBlocking { countReadingsInEntry(readingPlan, entryIndex) }
                if (list.size == size) {
                    checkView.visibility = View.VISIBLE
                } else {
                    checkView.visibility = View.GONE
                }
            }
        }

        // Re-registered on every bind so the handler captures this bind's day and entryIndex. The
        // circle visibility test keeps out-of-range cells from being selected. The adapter does
        // not rebind after a tap, so highlights move only on the next bind.
        dayWrapper.setOnClickListener {
            if (circleView.visibility == View.VISIBLE) {
                selectedDay = day
                updateSelection(entryIndex)
            }
        }
    }

    override fun getItemCount(): Int {
        // Rows are numEntries split into groups of seven; bindView's range check blanks the unused
        // cells of a partial last row.
        return divideByAndRoundUp(numEntries, 7)
    }
}
