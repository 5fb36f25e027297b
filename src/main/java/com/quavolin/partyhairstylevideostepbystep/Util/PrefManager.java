/*
 * Reads and writes string values in the private shared preferences file status_app, through one
 * editor created in the constructor.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "status_app";

    public PrefManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setString(String key,String value){
        editor.putString(key,value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public String getString(String key){
        // A key that was never stored yields an empty string rather than null.
        String result = "";

        if(pref.contains(key)){
            result = pref.getString(key,null);
        }

        return result;
    }
}
