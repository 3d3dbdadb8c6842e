/*
 * Stores a reading plan as a Realm object: catalogue fields, the plan JSON, a week grid built from
 * the start date and day count, and per-day reading progress. setContainer walks the calendar from
 * the Sunday of the start week, adding seven-day Week rows to weeks_list and each cell's
 * day-of-month label to stringIndexList. The private Calendar helpers supply the starting
 * counters, and getDayString advances them one day at a time across month and year ends. Progress
 * is one JSON object string keyed by plan index, read by getProgressForDay and rewritten by
 * setDayReadings.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import org.json.JSONArray
import org.json.JSONObject

/**
 * Note:    The plan JSON is saved in the "json" (String) var.
 *          Extra fields used to lay out the plan by weeks are appended below.
 */

open class ReadingPlan : RealmObject() {

    @PrimaryKey
    var slug: String = ""
    var name: String = ""

    var short_description: String = ""

    var long_description: String = ""
    var primary_tag: String = ""
    var secondary_tags: RealmList<String> = RealmList()

    var banner_image: String = ""

    var publish_date: String = ""
    var duration: String = ""
    var json: String = ""
    /**
     * Plan length in days; setContainer splits it into a partial first week, whole middle weeks
     * and a possibly partial last week.
     */
    var days: Int = 0

    var current_day: Int = 0
    var readingContainerList: RealmList<ReadingContainer> = RealmList()

    //region ADDED FIELDS

    var weeks_list: RealmList<Week> = RealmList()
    /**
     * Day-of-month labels for every cell of the week grid in cell order; each Day.stringIndex is a
     * position in this list.
     */
    var stringIndexList: RealmList<String> = RealmList()

    /**
     * Calendar.DAY_OF_WEEK of the start date, 1 for Sunday through 7 for Saturday.
     */
    var mDayOfWeekStart : Int = 0
    var selected_day : Int = 0
    /**
     * The first week's labels take positions 0 to 6, so the start day's label sits at
     * mDayOfWeekStart - 1.
     */
    var startIndexInStringIndexList : Int = 0
    var selectionPosition : Int = 0
    /**
     * Plan days in the last week; 0 means the last week is full.
     */
    var mRemainder : Int = 0

    //endregion

    /** Progression info
     */

    var progression_start_date: Date? = null
    var progression_should_email: Boolean = false
    var progression_progress: String? = null  //Should be a JSON string with format: plan_index:["ref1", "ref2"]
                                          //Example: "1":["James 3","James 4","Psalm 34","Psalm 37"],"2":["James 3","James 4"]
    var progression_updated_on: Date? = null
    var offline: Int = 0



    /**
     * Sets days, current_day and the three layout indices to -1, unlike the 0 of their
     * declarations; mRemainder and selectionPosition keep 0.
     */
    init {

        slug = ""
        name = ""
        short_description = ""
        long_description = ""
        primary_tag = ""
        secondary_tags = RealmList()

        banner_image = ""
        publish_date = ""
        duration = ""
        json = ""
        days = -1
        current_day = -1
        readingContainerList = RealmList()
        weeks_list = RealmList()
        stringIndexList = RealmList()

        mDayOfWeekStart = -1
        selected_day = -1
        startIndexInStringIndexList = -1
    }

    /**
     * Set up the 'container' for the reading plan.
     */
    fun setContainer() {
        val date : Date = progression_start_date ?: Date()
        // Counters begin at the Sunday of the start week: a start on the 3rd that falls on a
        // Wednesday gives 3 - (4 - 1) = 0, which getDayString labels as the previous month's last
        // day.
        var mDayCounter = getStartDay(date)
        var mYearCounter = getStartYear(date)
        var mMonthCounter = getStartMonth(date)
        mDayOfWeekStart = getDayOfWeek(date)

        val mRemainderCounter : Int = 7 - mDayOfWeekStart

        val mDays : Int = days

        // Start day through Saturday holds 8 - mDayOfWeekStart plan days; remainder is what is
        // left after whole weeks.
        val remainder = (mDays - (mRemainderCounter + 1)) % 7
        mRemainder = remainder

        // Starting on a Wednesday (4) with 30 days: 4 days in week one, 26 left, 26 / 7 = 3 with
        // remainder 5, so 3 + 1 + 1 = 5 weeks.
        val mWeeks : Int = (mDays - (mRemainderCounter + 1)) / 7 + (if (remainder > 0) 1 else 0) + 1

        var mResult : Triple<Int, Int, Int>

        val tempStringList = mutableListOf<String>()

        var mWeekIndex = 0

        val week : RealmList<Week> = weeks_list
        selected_day = mDayOfWeekStart - 1

        startIndexInStringIndexList = selected_day

        // Set up the first Week
        run {
            val tempWeek = Week()
            tempWeek.week_index = mWeekIndex

            for (i in 1..7) {

                val mDay = Day()
                mDay.day_of_week = i

                if (mDayOfWeekStart == i) {
                    mDay.is_selected = true
                }
                // Columns before the start day are given no plan_index and keep Day's default.
                if (i >= mDayOfWeekStart) {
                    mDay.plan_index = 0
                }

                // The date counters are shared by all weeks, so each call moves the labels on by
                // one day across week boundaries.
                var result = getDayString(mDayCounter, mYearCounter, mMonthCounter)

                mResult = result.first
                mDayCounter = mResult.first
                mYearCounter = mResult.second
                mMonthCounter = mResult.third
                val tempDateStringResult = result.second

                // Labels are appended in cell order, so stringIndex counts 0, 1, 2... across the
                // whole grid.
                mDay.stringIndex = tempStringList.size
                tempStringList.add(tempDateStringResult)

                tempWeek.day_list.add(mDay)
            }

            mWeekIndex += 1
            week.add(tempWeek)
        }

        // Add the weeks in-between
        for (j in 2 until mWeeks) {

            // Runs mWeeks - 2 times; every day of a middle week gets plan_index 0.
            val tempWeek = Week()
            tempWeek.week_index = mWeekIndex

            for (i in 1..7) {

                val tempDay = Day()
                tempDay.day_of_week = i
                tempDay.plan_index = 0

                var result = getDayString(mDayCounter, mYearCounter, mMonthCounter)

                mResult = result.first
                mDayCounter = mResult.first
                mYearCounter = mResult.second
                mMonthCounter = mResult.third
                val tempDateStringResult = result.second

                tempDay.stringIndex = tempStringList.size
                tempStringList.add(tempDateStringResult)

                tempWeek.day_list.add(tempDay)
            }

            mWeekIndex += 1
            week.add(tempWeek)
        }

        // Set up the last week - We need to make sure we add the right amount without going over - all remaining days, starting at Sunday.
        if (mWeeks > 1) run {
            // Only built when mWeeks > 1. Columns 1 to remainder get plan_index 0, 1, 2...; with
            // remainder 5, Sunday to Thursday get 0 to 4 and Friday and Saturday keep the default,
            // while a remainder of 0 numbers all seven columns.
            var mPlanIndex = 0

            val tempWeek = Week()
            tempWeek.week_index = mWeekIndex

            for (i in 1..7) {

                val tempDay = Day()
                tempDay.day_of_week = i

                when (i) {
                    1 -> if (remainder >= 1 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                    2 -> if (remainder >= 2 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                    3 -> if (remainder >= 3 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                    4 -> if (remainder >= 4 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                    5 -> if (remainder >= 5 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                    6 -> if (remainder >= 6 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                    7 -> if (remainder >= 7 || remainder == 0) {
                        tempDay.plan_index = mPlanIndex++
                    }
                }

                var result = getDayString(mDayCounter, mYearCounter, mMonthCounter)

                mResult = result.first
                mDayCounter = mResult.first
                mYearCounter = mResult.second
                mMonthCounter = mResult.third
                val tempDateStringResult = result.second

                tempDay.stringIndex = tempStringList.size
                tempStringList.add(tempDateStringResult)

                tempWeek.day_list.add(tempDay)
            }

            mWeekIndex += 1
            week.add(tempWeek)

        }

        // Nothing here or in weeks_list is cleared first, so each call appends another full set of
        // weeks and labels.
        for (tempString in tempStringList) {
            stringIndexList.add(tempString)
        }

    }

    fun getProgressForDay(plan_index: Int) : JSONArray? {
        return getProgressForDay(plan_index.toString())
    }

    /**
     * Returns null when no progress is stored or the key is absent; a malformed progress string or
     * a non-array value makes org.json throw JSONException.
     */
    fun getProgressForDay(plan_index: String) : JSONArray? {
        val progression_progress = this.progression_progress
        progression_progress?.let {
            val progressJson = JSONObject(progression_progress)
            if (progressJson.has(plan_index)) {
                progressJson.getJSONArray(plan_index)?.let {
                    return it
                }
            }
        }

        return null
    }

    /**
     * Replaces the whole reading list under plan_index, creating the progress object when none
     * exists, and stores it back as a string.
     */
    fun setDayReadings(plan_index: String, jsonArray: JSONArray) {
        val progression_progress = this.progression_progress

        val stringToJson = if (progression_progress != null) {
            val json = JSONObject(progression_progress)
            json.put(plan_index, jsonArray)
             json.toString()
        } else {
            val json = JSONObject()
            json.put(plan_index, jsonArray)
            json.toString()
        }

        this.progression_progress = stringToJson
    }


    private fun getDayOfWeek(readingPlanStartDate: Date) : Int {
        val cal : Calendar = Calendar.getInstance()
        cal.time = readingPlanStartDate
        return cal.get(Calendar.DAY_OF_WEEK)
    }

    private fun getStartDay(readingPlanStartDate: Date) : Int {
        val cal : Calendar = Calendar.getInstance()
        cal.time = readingPlanStartDate
        val dom : Int = cal.get(Calendar.DAY_OF_MONTH)
        val dow : Int = cal.get(Calendar.DAY_OF_WEEK)

        // Subtracting the days since Sunday gives that Sunday's day of month, which is 0 or
        // negative when it lies in the previous month.
        return dom - (dow - 1)
    }

    private fun getStartYear(readingPlanStartDate: Date) : Int {
        val calendar = Calendar.getInstance()
        calendar.time = readingPlanStartDate

        return calendar.get(Calendar.YEAR)
    }

    /**
     * Calendar.MONTH is 0-based, matching GregorianCalendar and the December check in
     * getDayString.
     */
    private fun getStartMonth(readingPlanStartDate: Date) : Int {
        val calendar = Calendar.getInstance()
        calendar.time = readingPlanStartDate

        return calendar.get(Calendar.MONTH)
    }

    private fun getNumberOfDaysInGivenMonth(mYearCounter : Int, mMonthCounter : Int) : Int {
        val date = GregorianCalendar(mYearCounter, mMonthCounter, 1)
        return date.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun getDayString(dayIn : Int, yearIn : Int, monthIn : Int) : Pair<Triple<Int, Int, Int>, String> {
        var mDayCounter = dayIn
        var mYearCounter = yearIn
        var mMonthCounter = monthIn

        val daysInMonth : Int = getNumberOfDaysInGivenMonth(mYearCounter, mMonthCounter)
        // The counter rises by one per call, so it passes the month end by exactly one and a
        // single roll to day 1 of the next month suffices; December rolls to January of the next
        // year.
        if (mDayCounter > daysInMonth) {

            if (Calendar.DECEMBER == mMonthCounter) {
                mMonthCounter = 0
                mYearCounter++
            } else {
                mMonthCounter++
            }
            mDayCounter = 1
        }

        // The string holds the day before the increment below. Counters of 0 or less stand for
        // the closing days of the previous month.
        val dateString = if (mDayCounter < 1) {
            // A counter of 0 or less counts back from the previous month's length: 0 after a
            // 31-day month gives "31", -1 gives "30".
            val previousMonthDays = if (Calendar.JANUARY == mMonthCounter) getNumberOfDaysInGivenMonth(mYearCounter - 1, Calendar.DECEMBER) else getNumberOfDaysInGivenMonth(mYearCounter, mMonthCounter - 1)
            "${previousMonthDays + mDayCounter}"
        } else "$mDayCounter"

        mDayCounter++

        val result : Triple<Int, Int, Int> = Triple(mDayCounter, mYearCounter, mMonthCounter)

        val pair = Pair(result, dateString)
        return pair
    }

}
