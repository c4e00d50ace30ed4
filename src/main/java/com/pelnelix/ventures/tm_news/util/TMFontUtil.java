/*
 * Applies one of three bundled fonts to a TextView. Each typeface is read from the app's assets
 * the first time its style is requested and kept in a static field, so later calls reuse it. A
 * load failure leaves the field null, and the load is tried again on the next call. Callers go
 * through getInstance and then setTextStyle.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.IOException;

public class TMFontUtil {

    /**
     * Cached typefaces, one per style, shared by every caller and every TextView.
     */
    private static Typeface typeFaceGlobal;
    private static Typeface typeFaceMedium;
    private static Typeface typeFaceBold;

    private static TMFontUtil instance;
    private TMFontUtil(){

    }

    public enum TMFONT_TEXT_STYLE{
        TM_FONT_GLOBAL,
        TM_FONT_MEDIUM,
        TM_FONT_BOLD
    }

    public static TMFontUtil getInstance(){
        if (null==instance){
            instance = new TMFontUtil();
        }
        return instance;
    }

    /**
     * For the global and medium styles, a typeface that failed to load leaves the view untouched.
     * For the bold style, the view falls back to the platform bold typeface instead. Font padding
     * is turned off whenever a custom typeface is applied.
     */
    public void setTextStyle(Context context,TextView textView,TMFONT_TEXT_STYLE tmfont_text_style){
        switch (tmfont_text_style){
            case TM_FONT_GLOBAL:{
                if (null==typeFaceGlobal){
                    AssetManager am = context.getAssets();
                    try {
                        typeFaceGlobal = Typeface.createFromAsset(am,"Songti.ttc");
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                try{
                    if (null!=typeFaceGlobal){
                        textView.setIncludeFontPadding(false);
                        textView.setTypeface(typeFaceGlobal);
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
            }
            break;
            case TM_FONT_MEDIUM:{
                if (null==typeFaceMedium){
                    AssetManager am = context.getAssets();
                    try {
                        typeFaceMedium = Typeface.createFromAsset(am,"SongtiMedium.ttc");
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                try{
                    if (null!=typeFaceMedium){
                        textView.setIncludeFontPadding(false);
                        textView.setTypeface(typeFaceMedium);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            break;
            case TM_FONT_BOLD:{
                if (null==typeFaceBold){
                    AssetManager am = context.getAssets();
                    try {
                        typeFaceBold = Typeface.createFromAsset(am,"TitleFont.ttc");
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                try{
                    if (null != typeFaceBold){
                        textView.setIncludeFontPadding(false);
                        textView.setTypeface(typeFaceBold);
                    }else {
                        // Used when the bold font could not be loaded, and again in the catch
                        // below if setting the custom typeface throws.
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

            }

            break;
            default:
            break;
        }
    }

    /**
     * Lists only the root of the assets folder and compares each entry with the trimmed name. An
     * IOException is printed and reported as false.
     */
    private boolean isFileExists(Context context,String fileName){
        AssetManager assetManager = context.getAssets();
        try{
            String[] names = assetManager.list("");
            for (String item: names){
                if(item.equals(fileName.trim())){
                    return true;
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }

}
