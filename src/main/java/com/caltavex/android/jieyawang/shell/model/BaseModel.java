/*
 * Holds one list entry (id, title, content, author, picture and two selection flags) and builds
 * lists of such entries from JSON files bundled in the app's assets. Each static loader asks
 * AssetsJsonFileUtils.getJson for a named asset's text and hands it to Gson, which fills the
 * private fields by matching JSON keys to field names. The loaders share no state, so each call
 * rereads and reparses its file.
 */
package com.caltavex.android.jieyawang.shell.model;

import android.content.Context;

import com.caltavex.android.jieyawang.shell.util.AssetsJsonFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;//id
    private String title;//标题
    private String content;//内容
    private String author;//作者
    private String pic;//图片
    /**
     * Gson matches JSON keys to field names, so this flag is read from the key "isChoose", not
     * "choose" as the setter name suggests; a missing key leaves it false.
     */
    private boolean isChoose;//是否点中了该项

    private boolean isCheck;//是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public static List<BaseModel> getHomeList(Context context){
        // The anonymous TypeToken subclass keeps the full List<BaseModel> type so Gson builds
        // BaseModel elements; if the asset could not be read, the empty string parses to null
        // rather than an empty list.
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(context,"method.json"),new TypeToken<List<BaseModel>>(){}.getType());
    }

    public static List<BaseModel> getColorMethodList(Context context){
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(context,"color_method.json"),new TypeToken<List<BaseModel>>(){}.getType());
    }

    public static List<BaseModel> getFoodMethodList(Context context){
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(context,"food_method.json"),new TypeToken<List<BaseModel>>(){}.getType());
    }

    public static List<BaseModel> getSportMethodList(Context context){
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(context,"sport_method.json"),new TypeToken<List<BaseModel>>(){}.getType());
    }

    public static List<BaseModel> getTextMethodList(Context context){
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(context,"text_method.json"),new TypeToken<List<BaseModel>>(){}.getType());
    }

    /**
     * Despite the method name, this reads book_method.json.
     */
    public static List<BaseModel> getBannerList(Context context){
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(context,"book_method.json"),new TypeToken<List<BaseModel>>(){}.getType());
    }
}
