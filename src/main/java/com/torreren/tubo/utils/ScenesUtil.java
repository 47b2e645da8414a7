/*
 * Loads scene labels from the bundled scene_label.csv asset into the shared static
 * TorrerenApp.labelModels and looks up a label's display name by its index. labelName parses the
 * file itself on first use when the list is still null, so callers need not call parserCvs
 * beforehand, while each direct call to parserCvs replaces the whole list.
 */
package com.torreren.tubo.utils;

import android.content.Context;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.model.LabelModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ScenesUtil {

    private static final String TAG = "ScenesUtil";

    /**
     * This rebuilds TorrerenApp.labelModels from the CSV columns index, tag, name, name_en, type and
     * classify. Plain comma splitting means fields cannot contain commas. The list is set before
     * reading, so an IOException leaves it empty rather than null.
     */
    public static void parserCvs(Context context){
        TorrerenApp.labelModels = new ArrayList<>();
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open("scene_label.csv"));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String dataLine = "";
            // 跳过表头
            bufferedReader.readLine();
            while ((dataLine = bufferedReader.readLine()) != null){
                // split drops trailing empty fields, so a line with fewer than six parts throws
                // ArrayIndexOutOfBoundsException, and a non-numeric number column throws
                // NumberFormatException; neither is caught by the IOException handler.
                String item[] = dataLine.split(",");
                LabelModel mData = new LabelModel();
                mData.setIndex(Integer.valueOf(item[0]));
                mData.setTag(item[1]);
                mData.setName(item[2]);
                mData.setName_en(item[3]);
                mData.setType(Integer.valueOf(item[4]));
                mData.setClassify(Integer.valueOf(item[5]));
                TorrerenApp.labelModels.add(mData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 有中英文切换
     */
    public static String labelName(Context appContext, int scene){

        if(TorrerenApp.labelModels != null){
            for (LabelModel model:TorrerenApp.labelModels) {
                if(scene == model.getIndex()){
                    // With no context the Chinese name is returned.
                    if(appContext == null)return model.getName();
                    // Language is judged from the resources: when common_all does not resolve to
                    // the Chinese text 全部, the English name is used.
                    if(!appContext.getString(R.string.common_all).equals("全部")){
                        return model.getName_en();
                    }else {
                        return model.getName();
                    }

                }
            }
        }else {
            // Loads the list and tries again; parserCvs assigns a non-null list before reading, so
            // this retry does not recurse a second time.
            parserCvs(appContext);
            return labelName(appContext,scene);
        }

        // Reached when no label has this index, including when the list is empty after a read
        // failure.
        return null;
    }

}
