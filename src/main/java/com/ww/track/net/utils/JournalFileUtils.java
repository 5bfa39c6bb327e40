/*
 * Keeps a single journal text file per day in the app's external files directory, under
 * "journalFile". A lazily created singleton resolves and creates that directory, so init must be
 * given a context before the first getInstance call. writeToFile(JournalBean) first deletes every
 * other file in the directory. It then appends the bean as indented JSON followed by a comma and
 * two blank lines, so the directory only holds the current day's entries. The uploader uses
 * getFile to locate the file it sends.
 */
package com.ww.track.net.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.ww.track.bean.JournalBean;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JournalFileUtils {

    public static JournalFileUtils journalFileUtils;
    /**
     * Set by init; initJournalPath reads it when the singleton is first built.
     */
    public static Context applicationContext;
    public static final String journalFileDirName = "journalFile";
    private String journalFileDir = null;

    //获取单例
    public static JournalFileUtils getInstance() {
        if (journalFileUtils == null) {
            synchronized (JournalFileUtils.class) {
                if (journalFileUtils == null) {
                    journalFileUtils = new JournalFileUtils();
                }
            }
        }
        return journalFileUtils;
    }

    public static void init(Context context) {
        applicationContext = context;
    }

    private JournalFileUtils() {
        //初始化路径
        initJournalPath();
    }

    private void initJournalPath() {//在/StorageEmulated(/内部存储)/Android/data/package/files（包名）
        File file = applicationContext.getExternalFilesDir(journalFileDirName);//无后缀
        file.mkdirs();
        this.journalFileDir = file.toString();
        loge("---------------日志文件路径", journalFileDir);

        List<File> list = FileUtils.listFilesInDir(journalFileDir);
        for (int i = 0; i < list.size(); i++) {
            loge("---------------当前已有日志", list.get(i).getName());
        }
    }

    public String getJournalPath() {
        return journalFileDir;
    }

    public File getFile() {
        // The file name is the yyyyMMdd date followed by "journal.txt", so a new file begins on
        // the first write after the date changes.
        return new File(journalFileDir, getFileName() + "journal.txt");
    }

    //把 新的数据写入到文件中。
    public void writeToFile(JournalBean journalBean) {
        File file = getFile();
        // Deleting before appending means the first write of a new day removes the previous day's
        // journal.
        deleteOtherFile(file);
        // The trailing comma separates appended entries.
        writeToFile(file, parseJson(new Gson().toJson(journalBean)) + ",");// 格式化json数据
    }

    private synchronized void deleteOtherFile(File file) {
        List<File> list = FileUtils.listFilesInDir(new File(journalFileDir));
        for (int i = 0; i < list.size(); i++) {
            File curFile = list.get(i);
            if (!TextUtils.equals(file.getName(), curFile.getName())) {
                loge("-----------删除日志文件", curFile.getName());
                curFile.delete();
            }
        }
    }


    //把 新的数据写入到路径中。
    public synchronized void writeToFile(File file, String data) {
        try {//FileWriter():表示直接清空里面写入，append:表示可以追加续写没有的时候创建一个
            // Opening in append mode keeps earlier entries and creates the file if it does not
            // exist yet.
            FileWriter fw = new FileWriter(file, true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(data);
            bw.newLine();
            bw.newLine();
            bw.close();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //格式化json字符串，解析失败时原样返回
    public static String parseJson(String data) {
        try {
            if (data.startsWith("{")) {
                return new JSONObject(data).toString(4);
            } else if (data.startsWith("[")) {
                return new JSONArray(data).toString(4);
            }
        } catch (JSONException e) {

        }
        return data;
    }

    //获取日志文件名称
    public String getFileName() {
        //日志格式化
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");//每天一个文件
        long nowData = System.currentTimeMillis();
        return format.format(nowData);
    }

    private void loge(String msg, String content) {
    }
}
