/*
 * Formats times, durations, counts and article URLs for the news screens, and pulls values out of
 * query strings and thumbnail JSON. Relative time labels flow from getTimeStr(String) or
 * getTimeStr(int) into handleDate. handleDate in turn relies on isToday and isYesterday to choose
 * between the today, yesterday and month-day forms. One static Gson instance is shared by
 * getExtendStr and getThumb. Most members are static; getKNumber, getReadNum, getReadNumNeed,
 * isNewJS, isYBRadio and getToday are instance methods reached through getInstance.
 */
package com.pelnelix.ventures.tm_news.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.bean.PBean;
import com.pelnelix.ventures.tm_news.bean.news.ExtendBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StringUtil {

    /**
     * Created lazily by getInstance; it holds no state and only gives access to the instance
     * methods.
     */
    private static StringUtil instance;
    /**
     * Shared by every JSON conversion in this class.
     */
    private static Gson gson = new Gson();

    public static StringUtil getInstance(){
        if (null==instance){
            instance = new StringUtil();
        }
        return instance;
    }

    /**
     * times is a Unix timestamp in seconds, and the label depends on how many seconds have passed
     * since then. Example: 7200 seconds ago gives "2小时前". Ages from 6 hours up to seven days go to
     * handleDate, and anything older is shown as "yy-MM-dd". A timestamp in the future gives a
     * negative age and so takes the first, just-now label.
     */
    public static String getTimeStr(int times){
        String timeStr = "";
        // Both values are in seconds, so the difference is the age of the item.
        int second = (int) (System.currentTimeMillis() / 1000)  - times;
        if (second < 60) {
            timeStr =  "刚刚";
        }else if (second < 60 * 60) {
            timeStr =  second / 60 + "分钟前";
        } else if (60*60 <= second && second<6*60*60) {
            timeStr =  second / 60 / 60 + "小时前";
        } else if (6*60*60 <= second && second<24*60*60) {
            // Appending "000" turns seconds into milliseconds, the same as times * 1000L.
            timeStr = handleDate(Long.parseLong(times+"000"));
        } else if (24*60*60 <= second && second < 7*24*60*60){//7天
            timeStr = handleDate(Long.parseLong(times+"000"));
        } else {
            SimpleDateFormat fm=new SimpleDateFormat("yy-MM-dd");
            timeStr = fm.format(new Date(Long.parseLong(times+"000")));
        }

        return timeStr;
    }

    @SuppressLint("SimpleDateFormat")
    private static String handleDate(long time) {
        SimpleDateFormat fm=new SimpleDateFormat("HH:mm");
        String timeStr = "";
        Date newDate = new Date(time);
        Date nowDate = new Date();

        long newTime = newDate.getTime();
        long nowTime = nowDate.getTime();

        if (isToday(nowTime,newTime)) {
            timeStr = fm.format(newDate);
        } else if (isYesterday(nowTime,newTime)) {
            timeStr = "昨天 " + fm.format(newDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            timeStr = sdf.format(newDate);
        }

        return timeStr;
    }

    /**
     * 判断传入的时间是否为今天(只比较一年中的第几天)
     *
     * @param nowtime 当前时间(毫秒)
     * @param day     传入的时间(毫秒)
     * @return true今天 false不是
     */
    public static boolean isToday(long nowtime,long day) {

        Calendar pre = Calendar.getInstance();
        Date predate = new Date(day);
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = new Date(nowtime);
        cal.setTime(date);

        int diffDay = (cal.get(Calendar.DAY_OF_YEAR))
                - pre.get(Calendar.DAY_OF_YEAR);

        if (diffDay == 0) {
            return true;
        }
        return false;
    }


    /**
     * 判断传入的时间是否为 昨天(只比较一年中的第几天)
     *
     * @param nowtime 当前时间(毫秒)
     * @param day     传入的时间(毫秒)
     * @return true 昨天 false 不是
     */
    public static boolean isYesterday(long nowtime,long day) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(day);
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();

        Date date = new Date(nowtime);
        cal.setTime(date);

        int diffDay = (cal.get(Calendar.DAY_OF_YEAR))
                - pre.get(Calendar.DAY_OF_YEAR);
        if (1 == diffDay) {
            return true;
        }
        return false;
    }

    /**
     * 判断传入的时间是否为 明天(只比较一年中的第几天)
     *
     * @param nowtime 当前时间(毫秒)
     * @param day     传入的时间(毫秒)
     * @return true 明天 false 不是
     */
    public static boolean isTomorrow(long nowtime,long day) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(day);
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = new Date(nowtime);
        cal.setTime(date);

        int diffDay = (cal.get(Calendar.DAY_OF_YEAR))
                - pre.get(Calendar.DAY_OF_YEAR);
        // A difference of -1 means day falls one day-of-year after nowtime.
        if (-1 == diffDay) {
            return true;
        }
        return false;
    }

    public static String getTimeFormat(int times){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Casting to long before multiplying keeps the seconds-to-milliseconds conversion from
        // overflowing int.
        String date = format.format(new Date((long)times * 1000L));
        return date;
    }

    public static String getTimeFormatContainSecond(int times){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date((long)times * 1000L));
        return date;
    }

    /**
     * 传入的时长, 默认单位秒,return 格式化的 时分秒(例: 00:00:00)
     */
    public static String getFormatTime(int times) {
        StringBuilder formatTimeStr = new StringBuilder();
        if (times < 60) {
            formatTimeStr.append("00:");
            formatTimeStr.append(times<10?"0"+times : String.valueOf(times));
        }else{
            int h = times / 3600;
            // hi is the remainder after whole hours divided by 60, that is the minutes, and m is
            // the leftover seconds.
            int hi = times % 3600 / 60;
            int m = times % 60 ;

            if(h > 0){
                formatTimeStr.append(h < 10 ? "0" + h : h);
                formatTimeStr.append(":");
            }
            formatTimeStr.append(hi < 10 ? "0" + hi : hi);
            formatTimeStr.append(":");
            formatTimeStr.append(m < 10 ? "0" + m : m);

        }
        if (formatTimeStr.length() <= 0) {
            return "";
        }

        return formatTimeStr.toString();
    }

    /**
     * Packs the item's id, mode, title and subscription flag into one JSON string. That same
     * string is then embedded twice, once in the iOS entry and once in the Android entry, each
     * marked native and pointing at its own screen name. The whole ExtendBean is serialised to
     * JSON, logged and returned.
     */
    public static String getExtendStr(ListV3Item listV3Item){

        ExtendBean extendBean = new ExtendBean();

        PBean pBean = new PBean();
        pBean.setArticleId(String.valueOf(listV3Item.getArticle_id()));
        pBean.setArticleMode(listV3Item.getArticle_mode());
        pBean.setTitle(listV3Item.getTitle());
        pBean.setIsSubscribe(listV3Item.getIs_subscribe());

        ExtendBean.IosInfoBean iosInfoBean = new ExtendBean.IosInfoBean();
        iosInfoBean.setNativeX(true);
        iosInfoBean.setSrc("TMNINewsDetailsController");
        iosInfoBean.setParamStr(gson.toJson(pBean));
        iosInfoBean.setWwwFolder("");

        extendBean.setIosInfo(iosInfoBean);

        ExtendBean.AndroidInfoBean androidInfoBean = new ExtendBean.AndroidInfoBean();
        androidInfoBean.setNativeX(true);
        androidInfoBean.setSrc("com.pelnelix.ventures.tm_news.view.NewsTransferActivity");
        androidInfoBean.setParamStr(gson.toJson(pBean));
        androidInfoBean.setWwwFolder("");
        extendBean.setAndroidInfo(androidInfoBean);

        String extendStr = gson.toJson(extendBean);
        TMLog.i("getExtendStr",extendStr);
        return extendStr;

    }

    /**
     * articleMode picks the page: 1 and 2 open the article detail page, with mode 1 also adding
     * type=app, and 3 opens the picture detail page. Any other mode returns an empty string.
     */
    public static String getArticleUrl(int articleId, int articleMode, int type){

        String itemUrl = "";
        String param = "&timestamp=" + System.currentTimeMillis();
        if (articleMode == 1) {
            // With type 1 nothing is appended. Otherwise "&infoType=2&timestamp=<ms>" is added, so
            // two calls never return the same URL.
            itemUrl =  TMServerConfig.BASE_URL+"/application/tenma01zx_eqlil/view/h5/index.html#/pages/artical/detail?type=app&id="+articleId+ (type == 1 ? "" : "&infoType=2" + param);
        }else if(articleMode == 2){
            itemUrl = TMServerConfig.BASE_URL+"/application/tenma01zx_eqlil/view/h5/index.html#/pages/artical/detail?id="+articleId+ (type == 1 ? "" : "&infoType=2" + param);
        }else if(articleMode == 3){
            itemUrl = TMServerConfig.BASE_URL+"/application/tenma01zx_eqlil/view/h5/index.html#/pages/picture/detail?id="+articleId+ (type == 1 ? "" : "&infoType=2" + param);
        }

        return itemUrl;
    }


    /**
     * thumbnail holds a JSON array of strings; for example ["a.jpg","b.jpg"] gives "a.jpg". A null
     * item, an empty field, an empty array or any exception while parsing each give "".
     */
    public static String getThumb(ListV3Item listV3Item){
        if (null==listV3Item||TextUtils.isEmpty(listV3Item.getThumbnail())){
            return "";
        }
        try {
            // 返回第一张缩略图
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            List<String> thunbList  = gson.fromJson(listV3Item.getThumbnail(), type);
            if (thunbList.size()>0){
                return thunbList.get(0);
            }
        } catch (Exception e) {

        }
        return "";
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr(String times){
        try {
            SimpleDateFormat sdr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date=sdr.parse(times);

            long l= date.getTime();

            return getTimeStr((int) (l / 1000));
        }catch (Exception e){
            e.printStackTrace();
        }

        return times;
    }

    /**
     * Counts of 1000 or more are cut to whole thousands by integer division, so 1500 gives "1k"
     * while 999 stays "999".
     */
    public String getKNumber(int number){
        if (number>=1000){
            int newNumber = number / 1000;
            return newNumber+"k";
        }
        return number+"";
    }


    /**
     * Any url beginning with "http", and so also "https", is returned as is. Anything else is
     * treated as a path under TMServerConfig.BASE_URL. A null url throws.
     */
    public static String getRealUrl(String url){
        if (url.startsWith("http")){
            return url;
        }
        return TMServerConfig.BASE_URL+url;
    }


    /**
     * 将字符串数组转换为用逗号分隔的字符串
     */
    public static String arrayToStrWithComma(String[] str) {
        StringBuffer strWithSpace = new StringBuffer();
        for (int i = 0; i < str.length; i++) {
            strWithSpace.append(str[i]);
            if (i != str.length - 1) {
                strWithSpace.append(",");
            }
        }
        return strWithSpace.toString();
    }

    /**
     * Takes everything after the first "?", or the whole string if there is none, and splits it on
     * "&". It returns the first pair whose text contains name, with "name=" removed, or "" if no
     * pair matches. Example: "x.png?tm_w=200&tm_h=100" with "tm_h" gives "100".
     */
    public static String getValueByName(String url, String name) {
        //先判断url是否包含name
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * This method and getReadNum both return the read count of a ListV3Item or ArticleListBean as
     * text, and "" for any other type or for null.
     */
    public <T> String getReadNumNeed(T domain){

        if (domain instanceof ListV3Item){
            ListV3Item listV3Item = (ListV3Item) domain;
            return String.valueOf(listV3Item.getRead_num());
        }else if (domain instanceof ListV3Item.ArticleListBean){
            ListV3Item.ArticleListBean articleListBean = (ListV3Item.ArticleListBean) domain;
            return String.valueOf(articleListBean.getRead_num());

        }else {
            return "";
        }

    }

    public <T> String getReadNum(T domain){

        if (domain instanceof ListV3Item){
            ListV3Item listV3Item = (ListV3Item) domain;
            return ""+listV3Item.getRead_num();
        }else if (domain instanceof ListV3Item.ArticleListBean){
            ListV3Item.ArticleListBean articleListBean = (ListV3Item.ArticleListBean) domain;
            return ""+articleListBean.getRead_num();

        }else {
            return "";
        }

    }


    /**
     * True when the isNewJS query value is exactly "1", under either of the two spellings checked.
     */
    public boolean isNewJS(String url) {
        return "1".equals(getValueByName(url, "isNewJS")) || "1".equals(getValueByName(url, "isnewjs"));
    }

    /**
     * Same check as isNewJS, applied to the isybradio flag in lowercase or uppercase.
     */
    public boolean isYBRadio(String url) {
        return "1".equals(getValueByName(url, "isybradio")) || "1".equals(getValueByName(url, "ISYBRADIO"));
    }

    /**
     * Returns the month and day on one line and the weekday on the next; for example 7 March on a
     * Sunday gives "03月07日\n星期天". The "MM-dd" string is cut at the fixed positions 0–2 and 3–5.
     */
    public String getToday(){
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        String date = format.format(new Date());

        String firstTimeStr = date.substring(0, 2);
        String secondTimeStr = date.substring(3, 5);

        String timeStr = firstTimeStr+"月"+secondTimeStr+"日";

        Calendar cal=Calendar.getInstance();
        int i = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1, so subtracting one maps Sunday to 0 and Saturday to 6.
        i--;

        String timeMonthDay = "";
        if (i==0){
            timeMonthDay = "星期天";
        }else if (i==1){
            timeMonthDay = "星期一";
        }else if (i==2){
            timeMonthDay = "星期二";
        }else if (i==3){
            timeMonthDay = "星期三";
        }else if (i==4){
            timeMonthDay = "星期四";
        }else if (i==5){
            timeMonthDay = "星期五";
        }else if (i==6){
            timeMonthDay = "星期六";
        }

        timeStr = timeStr + "\n" + timeMonthDay;

        return timeStr;

    }

}
