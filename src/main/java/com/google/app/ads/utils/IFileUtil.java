package com.google.app.ads.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class IFileUtil {

    /**
     * Returns the file's text, or null when it is missing or can't be read.
     */
    public static String readFileToText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the file's content with text, creating its folder when needed.
     */
    public static void writeTextToFile(String text, String path) {
        File file = new File(path);
        try {
            // mkdirs gives false when the folder already exists; a folder that is truly missing
            // makes Files.write throw.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write error is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }
}
