/*
 * Lays a Realm-stored reading plan out on a Sunday-first calendar grid and keeps per-day progress
 * as JSON text. setContainer starts from the start date, or today when none is set, and from days.
 * It fills weeks_list with Week rows of seven Day cells and appends each cell's day-of-month label
 * to stringIndexList. Each Day points back to its label through stringIndex. The private calendar
 * helpers find the Sunday that opens the start week, and getDayString walks forward one date at a
 * time across month and year ends. getProgressForDay and setDayReadings read and rewrite single
 * entries of progression_progress.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.Pair
import kotlin.Triple

open class ReadingPlan : RealmObject() {

    @PrimaryKey var slug: String = ""
    var name: String = ""
    var short_description: String = ""
    var long_description: String = ""
    var primary_tag: String = ""
    var secondary_tags = RealmList<String>()
    var banner_image: String = ""
    var publish_date: String = ""
    var duration: String = ""
    var json: String = ""
    /**
     * Plan length in days; setContainer sizes the grid from it, so it must be set before that
     * call.
     */
    var days: Int = -1
    var current_day: Int = -1
    var readingContainerList = RealmList<ReadingContainer>()


    var weeks_list = RealmList<Week>()

    var stringIndexList = RealmList<String>()

    /**
     * Calendar.DAY_OF_WEEK of the start date, 1 for Sunday to 7 for Saturday, set by setContainer.
     */
    var mDayOfWeekStart: Int = -1
    var selected_day: Int = -1

    /**
     * Position of the start date's label in stringIndexList; because the grid opens on a Sunday,
     * it equals mDayOfWeekStart - 1.
     */
    var startIndexInStringIndexList: Int = -1


    var selectionPosition: Int = 0

    /**
     * Plan days left over after the first row and all full rows; the last row numbers only its
     * first mRemainder cells, or all seven when it is 0.
     */
    var mRemainder: Int = 0


    var progression_start_date: Date? = null
    var progression_should_email: Boolean = false
    /**
     * JSON object text keyed by plan index as a string, each value a JSONArray for that day.
     */
    var progression_progress: String? = null
    var progression_updated_on: Date? = null


    var offline: Int = 0


    /**
     * Appends to weeks_list and stringIndexList without clearing them, so a second call adds a
     * second grid after the first.
     */
    fun setContainer() {
        val date = progression_start_date ?: Date()

        var dayCounter = getStartDay(date)
        var yearCounter = getStartYear(date)
        var monthCounter = getStartMonth(date)
        mDayOfWeekStart = getDayOfWeek(date)
        // The first row covers the start day through Saturday, 8 - mDayOfWeekStart days. For
        // example, 30 days from a Wednesday (4) leaves 26, so mRemainder is 5 and
        // totalWeeksToExpand is 3 + 1 + 1 = 5 rows.
        var remainingDays = days - (8 - mDayOfWeekStart)
        mRemainder = remainingDays % 7
        // When the plan fits in the first row, remainingDays is 0 or less, the sum is at most 1
        // and only the first row is built.
        val totalWeeksToExpand = (remainingDays / 7) + (if (mRemainder > 0) 1 else 0) + 1

        var weekCounter = 0
        val dayList = mutableListOf<String>()
        val weekList = weeks_list

        selected_day = mDayOfWeekStart - 1

        startIndexInStringIndexList = selected_day

        val week = Week()
        week.week_index = weekCounter++

        //Week 1
        for (i in 1..7) {
            val day = Day()
            day.day_of_week = i
            if (mDayOfWeekStart == i) {
                day.is_selected = true
            }
            // Cells before the start day keep Day's own plan_index; the start day and the cells
            // after it get 0.
            if (i >= mDayOfWeekStart) {
                day.plan_index = 0
            }
            // Each call returns the label for the current date and the counters for the next one,
            // so every cell, including those before the start, takes consecutive dates.
            val (first, second) = getDayString(dayCounter, yearCounter, monthCounter)
            dayCounter = first.first
            yearCounter = first.second
            monthCounter = first.third
            day.stringIndex = dayList.size
            dayList.add(second)
            week.day_list.add(day)
        }
        weekList.add(week)

        //Week 2 to n
        for (j in 2 until totalWeeksToExpand) {
            val weekLocal = Week()
            weekLocal.week_index = weekCounter++
            for (i in 1..7) {
                val day = Day()
                day.day_of_week = i
                day.plan_index = 0
                val (first, second) = getDayString(dayCounter, yearCounter, monthCounter)
                dayCounter = first.first
                yearCounter = first.second
                monthCounter = first.third
                day.stringIndex = dayList.size
                dayList.add(second)
                weekLocal.day_list.add(day)
            }
            weekList.add(weekLocal)
        }

        //Last week
        // Only added when the plan runs past its first week.
        if (totalWeeksToExpand > 1) {
            val weekLocal = Week()
            weekLocal.week_index = weekCounter
            var planCounter = 0
            for (i in 1..7) {
                val day = Day()
                day.day_of_week = i
                // A cell is numbered only when mRemainder is 0 or i is at most mRemainder, and
                // numbered cells get 0, 1, 2 in order. With mRemainder 5, Sunday to Thursday get 0
                // to 4, and Friday and Saturday stay as Day makes them.
                when (i) {
                    1 -> if ((mRemainder < 1 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                    2 -> if ((mRemainder < 2 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                    3 -> if ((mRemainder < 3 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                    4 -> if ((mRemainder < 4 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                    5 -> if ((mRemainder < 5 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                    6 -> if ((mRemainder < 6 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                    7 -> if ((mRemainder < 7 && mRemainder != 0)) {
                    }else{
                        day.plan_index = planCounter
                        planCounter++
                    }
                }
                val (first, second) = getDayString(dayCounter, yearCounter, monthCounter)
                dayCounter = first.first
                yearCounter = first.second
                monthCounter = first.third
                day.stringIndex = dayList.size
                dayList.add(second)
                weekLocal.day_list.add(day)
            }
            weeks_list.add(weekLocal)
        }

        // Labels are copied in the order the cells were made, one per cell.
        for (eachDay in dayList) {
            stringIndexList.add(eachDay)
        }
    }

    fun getProgressForDay(plan_index: Int): JSONArray? {
        return getProgressForDay(plan_index.toString())
    }

    /**
     * Parses progression_progress on every call, and malformed text makes JSONObject throw
     * JSONException. Returns null when there is no progress or no entry under the key.
     */
    fun getProgressForDay(plan_index: String): JSONArray? {
        progression_progress?.let {
            val jsonObject = JSONObject(it)
            if (jsonObject.has(plan_index)) {
                return jsonObject.getJSONArray(plan_index)
            }
        }
        return null
    }

    /**
     * Replaces the array under plan_index and keeps every other key, starting a new object when
     * there is no progress yet.
     */
    fun setDayReadings(plan_index: String, jsonArray: JSONArray) {
        progression_progress = if (progression_progress != null) {
            val jsonObject = JSONObject(progression_progress)
            jsonObject.put(plan_index, jsonArray)
            jsonObject.toString()
        } else {
            val jsonObject = JSONObject()
            jsonObject.put(plan_index, jsonArray)
            jsonObject.toString()
        }
    }

    private fun getDayOfWeek(readingPlanStartDate: Date): Int {
        // day of the week of the start date: Calendar.SUNDAY (1) to Calendar.SATURDAY (7)
        val calendar = Calendar.getInstance()
        calendar.time = readingPlanStartDate

        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Moves back DAY_OF_WEEK - 1 days to the Sunday that opens the start week. For example,
     * Wednesday March 2 moves to February 27, so this returns 27.
     */
    private fun getStartDay(readingPlanStartDate: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = readingPlanStartDate

        val todayDay = calendar.get(Calendar.DAY_OF_MONTH)

        // go back to the first day of the start date's week
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK))

        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Repeats the same move back to Sunday, so the year and month agree with getStartDay across
     * month and year ends.
     */
    private fun getStartYear(readingPlanStartDate: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = readingPlanStartDate
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK))

        return calendar.get(Calendar.YEAR)
    }

    private fun getStartMonth(readingPlanStartDate: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = readingPlanStartDate
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK))

        return calendar.get(Calendar.MONTH)
    }

    /**
     * The month is zero-based, as in Calendar, and the result is 28 to 31.
     */
    private fun getNumberOfDaysInGivenMonth(year: Int, month: Int): Int {

        val cal = GregorianCalendar(year, month, 1)

        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }


    private fun getDayString(dayCounter: Int, yearCounter: Int, monthCounter: Int):
            Pair<Triple<Int, Int, Int>, String> {
        var dayCounterLocal = dayCounter
        var yearCounterLocal = yearCounter
        var monthCounterLocal = monthCounter

        // The counter only ever runs one past the month's end, so one rollover is enough. After
        // January 31 the counter is 32, which becomes February 1.
        if (dayCounterLocal > getNumberOfDaysInGivenMonth(yearCounterLocal, monthCounterLocal)) {
            if (monthCounterLocal == Calendar.DECEMBER) {
                yearCounterLocal += 1
                monthCounterLocal = Calendar.JANUARY
            } else {
                ++monthCounterLocal
            }
            dayCounterLocal = 1
        }

        val dayString = dayCounterLocal.toString()

        // The counters are advanced by one day here, and any month overflow is handled on the next
        // call.
        return Pair(Triple(dayCounterLocal + 1, yearCounterLocal, monthCounterLocal), dayString)
    }
}
