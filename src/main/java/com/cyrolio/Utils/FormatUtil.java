/*
 * Static text helpers for phone numbers, prices and counts. They check an 11-digit mobile number,
 * mask its middle digits, build a price whose currency sign has its own size, shorten large counts
 * into ten-thousand or hundred-million units, and make phone numbers in a TextView tappable.
 */
package com.cyrolio.Utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import io.rong.imkit.utilities.RongUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class FormatUtil {
    /**
     * Matches exactly 11 digits with a leading 1. The whole string must match, so spaces or a
     * country prefix fail, and a null argument throws from matcher.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Null gives an empty string. replaceAll masks every run of 11 consecutive digits, so
     * "12345678901" becomes "123****8901". Text without such a run is returned unchanged.
     */
    public static String encryptPhoneNo(String phoneNumber) {
        System.out.println();
        if (phoneNumber == null) {
            return "";
        }
        // 隐藏手机号中间四位
        phoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phoneNumber;
    }

    /**
     * 获取价格，人民币符号使用指定的 dp 字号
     */
    public static SpannableString getStrPrice(Context context, BigDecimal bd, int size) {
        // The value is formatted through double with two fixed decimals, so 3.5 becomes "3.50" and
        // then "¥3.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String str = decimalFormat.format(bd.doubleValue());
        str = "¥" + str;
        SpannableString msp = new SpannableString(str);
        // The span covers index 0 to 1, which is only the currency sign. The digits keep the
        // TextView's own text size.
        msp.setSpan(new AbsoluteSizeSpan(RongUtils.dip2px(size)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * Takes a decimal string, so non-numeric input throws NumberFormatException. Values below
     * 10000 come back as BigDecimal text. Larger values are divided by ten thousand or one hundred
     * million and keep one decimal digit, truncated rather than rounded.
     */
    public static String formatNum(String iNum) {
        Boolean flag = false;//判断是否超过999的条件
        BigDecimal iWNum = new BigDecimal("1000");
        BigDecimal iWNum2 = new BigDecimal("10000");
        BigDecimal iYNum = new BigDecimal("100000000");
        StringBuffer rStr = new StringBuffer();//接收返回值
        BigDecimal iNumW = new BigDecimal(iNum);
        if (flag) {
            if (iNumW.compareTo(iWNum)==0 || iNumW.compareTo(iWNum)==1) {//数值大于或者等于1000
                return "999+";
            }
            return iNum;
        } else {
            String tempformatNum = "";
            String signName= "";
            // Negative values also land here and are returned as they are, for example "-20000".
            if (iNumW.compareTo(iWNum2) ==-1) {//数值小于10000
                rStr.append(iNumW.toString());
            } else {
                // From 10000 up to below one hundred million the unit is w. For example, 12345
                // gives 1.2345 here and ends up as "1.2w".
                if (iNumW.compareTo(iWNum2) ==0 && iNumW.compareTo(iWNum2) ==1 || iNumW.compareTo(iYNum) ==-1){//数值小于一亿
                    tempformatNum = iNumW.divide(iWNum2).toString();
                    signName= "w";
                } else if(iNumW.compareTo(iYNum) ==0 || iNumW.compareTo(iYNum) ==1){//数值大于或等于一亿
                    // Dividing by a power of ten always terminates, so divide without a scale
                    // cannot throw. For example, 250000000 gives 2.5, which becomes "2.5亿".
                    tempformatNum = iNumW.divide(iYNum).toString();
                    signName= "亿";
                }
            }
            if (!"".equals(tempformatNum)) {//有换算结果
                int i = tempformatNum.indexOf(".");
                if (i == -1) {//数值为整
                    rStr.append(tempformatNum);
                    rStr.append(signName);
                } else {//数值有小数点
                    // A quotient containing a dot always has at least one digit after it, so i + 2
                    // stays within the string.
                    String tempstrnum = tempformatNum.substring(i + 1, i + 2);
                    if (!tempstrnum.equals("0")) {//小数点后第一位不是0
                        rStr.append(tempformatNum.substring(0, i + 2));
                        rStr.append(signName);
                    } else {//小数点后第一位是0
                        // A first decimal digit of 0 drops the fraction entirely, so 10500 gives
                        // 1.05 and becomes "1w".
                        rStr.append(tempformatNum.substring(0, i));
                        rStr.append(signName);
                    }
                }
            }
        }
        if (rStr.length() == 0) {
            iNum ="0";
        }else {
            iNum = rStr.toString();
        }
        return iNum;
    }

    /**
     * Shows the text with its phone numbers as tap-to-call links.
     */
    public static void setTelUrl(Context context, TextView tv, String text) {
        // Linkify scans the text the view already holds, so setText has to run first. Otherwise
        // the wrong text gets linked.
        tv.setText(text);
        Linkify.addLinks(tv, Linkify.PHONE_NUMBERS);
    }
}
