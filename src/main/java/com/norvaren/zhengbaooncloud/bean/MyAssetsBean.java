/*
 * Holds an asset summary: a total count string plus two nested blocks, yu and ben. Each block
 * gives an amount and an order count for the today, yestoday, week and month keys. YuBean and
 * BenBean declare the same eight String fields under the same names but are separate classes. A
 * value of one cannot be assigned to the other, and a field added to one must be added to the
 * other by hand. Every figure, money or order count, is text.
 */
package com.norvaren.zhengbaooncloud.bean;

public class MyAssetsBean {

    /**
     * count : 3.10
     * yu : {"today":"1.20","todayOrder":"1","month":"1.20","monthOrder":"1","week":"0.9","weekOrder":"1","yestoday":"0","yestodayOrder":"0"}
     * ben : {"today":"0.00","todayOrder":"0","month":"0.00","monthOrder":"0","week":"1.00","weekOrder":"2","yestoday":"1.00","yestodayOrder":"1"}
     */

    private String count;
    /**
     * Stays null until setYu is called, so check it before reading any nested figure.
     */
    private YuBean yu;
    /**
     * Follows the same null rule as yu. The two blocks are set independently, so either may be
     * present without the other.
     */
    private BenBean ben;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public YuBean getYu() {
        return yu;
    }

    public void setYu(YuBean yu) {
        this.yu = yu;
    }

    public BenBean getBen() {
        return ben;
    }

    public void setBen(BenBean ben) {
        this.ben = ben;
    }

    /**
     * Eight text figures: four amounts, each with an order count under the same key plus an Order
     * suffix, such as today and todayOrder.
     */
    public static class YuBean {
        /**
         * today : 1.20
         * todayOrder : 1
         * month : 1.20
         * monthOrder : 1
         * week : 0.9
         * weekOrder : 1
         * yestoday : 0
         * yestodayOrder : 0
         */

        private String today;
        /**
         * An order count as text, such as "1". Integer.parseInt(getTodayOrder()) gives 1, and it
         * throws NumberFormatException on null or an empty string.
         */
        private String todayOrder;
        private String month;
        private String monthOrder;
        /**
         * The sample gives "0.9" with one decimal next to "1.20" with two, so the scale varies.
         * Any display that needs two places must format the value itself.
         */
        private String week;
        private String weekOrder;
        /**
         * Spelled yestoday, matching the sample key and the getter name letter for letter.
         */
        private String yestoday;
        private String yestodayOrder;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getTodayOrder() {
            return todayOrder;
        }

        public void setTodayOrder(String todayOrder) {
            this.todayOrder = todayOrder;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMonthOrder() {
            return monthOrder;
        }

        public void setMonthOrder(String monthOrder) {
            this.monthOrder = monthOrder;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeekOrder() {
            return weekOrder;
        }

        public void setWeekOrder(String weekOrder) {
            this.weekOrder = weekOrder;
        }

        public String getYestoday() {
            return yestoday;
        }

        public void setYestoday(String yestoday) {
            this.yestoday = yestoday;
        }

        public String getYestodayOrder() {
            return yestodayOrder;
        }

        public void setYestodayOrder(String yestodayOrder) {
            this.yestodayOrder = yestodayOrder;
        }
    }

    /**
     * Has the same shape as YuBean. In its sample, week is "1.00" over weekOrder "2" while month
     * is "0.00" over monthOrder "0", so a week figure here is not always contained in the month
     * figure.
     */
    public static class BenBean {
        /**
         * today : 0.00
         * todayOrder : 0
         * month : 0.00
         * monthOrder : 0
         * week : 1.00
         * weekOrder : 2
         * yestoday : 1.00
         * yestodayOrder : 1
         */

        private String today;
        private String todayOrder;
        private String month;
        private String monthOrder;
        private String week;
        private String weekOrder;
        private String yestoday;
        private String yestodayOrder;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getTodayOrder() {
            return todayOrder;
        }

        public void setTodayOrder(String todayOrder) {
            this.todayOrder = todayOrder;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMonthOrder() {
            return monthOrder;
        }

        public void setMonthOrder(String monthOrder) {
            this.monthOrder = monthOrder;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeekOrder() {
            return weekOrder;
        }

        public void setWeekOrder(String weekOrder) {
            this.weekOrder = weekOrder;
        }

        public String getYestoday() {
            return yestoday;
        }

        public void setYestoday(String yestoday) {
            this.yestoday = yestoday;
        }

        public String getYestodayOrder() {
            return yestodayOrder;
        }

        public void setYestodayOrder(String yestodayOrder) {
            this.yestodayOrder = yestodayOrder;
        }
    }
}
