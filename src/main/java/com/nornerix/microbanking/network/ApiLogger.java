/*
 * Receives each line the OkHttp logging interceptor emits and writes it to logcat under the tag
 * "ApiLogger". Lines that start like a JSON object or array are first reparsed and written as
 * indented JSON.
 */
package com.nornerix.microbanking.network;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import okhttp3.logging.HttpLoggingInterceptor;

class ApiLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if(message.startsWith("{") || message.startsWith("[")){
            // If a line only looks like JSON and fails to parse, it is still logged unchanged
            // instead of being dropped.
            try {
                JsonParser parser = new JsonParser();
                JsonElement json = parser.parse(message);
                String prettyJsonString = new GsonBuilder().setPrettyPrinting().create().toJson(json);
                Log.d("ApiLogger",prettyJsonString);
            }catch (JsonSyntaxException e){
                Log.d("ApiLogger",message);
            }
        }
        else
            Log.d("ApiLogger",message);

    }
}
