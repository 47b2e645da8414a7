/*
 * Reads a whole text file line by line into one string, and parses that string with fastjson into
 * a ConfigModel.
 */
package com.torreren.tubo.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torreren.tubo.model.ConfigModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonUtils {

    private static final String TAG = JsonUtils.class.getSimpleName();

    public static ConfigModel parseConfig(String path) {
        String str = "";
        File file = new File(path);
        // isDirectory is also false for a missing path, so a missing file reaches the try block
        // and ends in the FileNotFoundException branch.
        if (file.isDirectory()) {
            Log.d(TAG,"The File doesn't not exist.");
        } else {
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while((line = buffreader.readLine()) != null){
                    // A newline is appended to each line, so CRLF endings become plain newlines
                    // and the text ends with one.
                    str += line + "\n";
                }
                instream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.d(TAG,"The File doesn't not exist.");
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG,e.getMessage());
            }
        }
        // For a directory or a failed read, str is empty or partly filled, and that text is what
        // gets parsed.
        return JSON.parseObject(str, ConfigModel.class);
    }
}
