// Stand-in for danikula videocache (not served): cache file naming.
package com.danikula.videocache.file;

public interface FileNameGenerator {

    String generate(String url);
}
