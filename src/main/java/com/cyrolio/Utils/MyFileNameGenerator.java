package com.cyrolio.Utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String imageUri) {
        String extension = getExtension(imageUri);
        int index=imageUri.lastIndexOf('.');
        String name = "";
        // For long URIs whose last '.' is past index 18, the name is the MD5 of the URI, '_' and the
        // 18 characters before that dot with '/' turned into '_'. Example: "…/abcdefghijklmnopqr.mp4"
        // gives "<md5>_abcdefghijklmnopqr.mp4". Otherwise the MD5 of the URI is used.
        if (imageUri.length()>18&&index>18) {
           name = ProxyCacheUtils.computeMD5(imageUri) + "_" + imageUri.substring(index-18, index).replace('/', '_');
        }else{
            name = ProxyCacheUtils.computeMD5(imageUri);
        }

        return !TextUtils.isEmpty(extension) ? name + '.' + extension : name;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is accepted only after the last '/' and at most 4 characters long.
        // Example: "a/b.mp4" has its dot at 3, and 3 + 6 > 7, so it yields "mp4".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
