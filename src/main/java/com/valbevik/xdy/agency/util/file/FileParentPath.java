package com.valbevik.xdy.agency.util.file;

import java.io.File;

/**
 * 描述：文件夹路径
 */
public class FileParentPath {

    /**
     * 创建文件夹（含上级），已存在时不做处理
     */
    public static File createFile(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
