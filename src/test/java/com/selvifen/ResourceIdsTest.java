package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each numeric resource id in the files of the build names what the old R$*.java tables give it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private static final Path SOURCES = Paths.get("src/main/java");
    private static final Pattern LITERAL = Pattern.compile("(?<![\\w.])(21[0-9]{8}|0x7f[0-9a-fA-F]{6})(?![\\w.])");
    private static final Pattern OLD_ENTRY = Pattern.compile("static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");

    @Test
    public void numericIdsKeepTheirOldNames() throws IOException {
        Map<Integer, String> old = new HashMap<>();
        try (Stream<Path> tables = Files.list(SOURCES.resolve("com/pelrovio/vv"))) {
            for (Path table : tables.collect(Collectors.toList())) {
                String type = table.getFileName().toString().replaceAll("^R\\$(\\w+)\\.java$", "$1");
                if (type.endsWith(".java") || type.equals("styleable")) {
                    continue;
                }
                Matcher m = OLD_ENTRY.matcher(read(table));
                while (m.find()) {
                    old.put(Integer.decode(m.group(2)), "com.pelrovio.vv:" + type + "/" + m.group(1));
                }
            }
        }
        old.put(0x7f0d0001, "com.pelrovio.vv:integer/default_stars");
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        try (Stream<Path> files = Files.walk(SOURCES)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                String relative = SOURCES.relativize(file).toString();
                boolean oldTable = file.getFileName().toString().matches("R(\\$\\w+)?\\.java");
                if (oldTable || !new File("target/classes", relative.replace(".java", ".class")).exists()) {
                    continue;
                }
                Matcher m = LITERAL.matcher(read(file));
                while (m.find()) {
                    int id = Integer.decode(m.group(1));
                    if (old.containsKey(id)) {
                        assertEquals(relative + ": " + m.group(1), old.get(id), resources.getResourceName(id));
                        checked++;
                    }
                }
            }
        }
        assertTrue(checked > 0);
    }

    private static String read(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }
}
