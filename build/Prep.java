/*
 * main drives one fixed sequence. It reads the AAR lists, then unpacks and patches each main AAR.
 * It inlines macros across all copied res, runs aapt once, then writes library R classes from
 * aapt's final symbol table. The order matters: aapt needs the patched res in place, and writeR
 * needs the R.txt that aapt has just written. Every output lands under base/target, so the helpers
 * share no state apart from the paths main passes them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin before compiling (JDK only, single-file launch).
 * Maven cannot unpack an AAR, so this program:
 *  1. unpacks every AAR that Maven resolved: classes.jar and libs/*.jar into target/classes
 *     (test-only AARs into target/test-classes);
 *  2. gathers the app's res and every AAR's res (rewritten where Debian's aapt 1 cannot read
 *     them) and runs aapt once over them, writing the app's R, R.txt and the resources apk;
 *  3. writes an R class for each library package from its R.txt with the ids of that table;
 *  4. writes the test config that Robolectric reads in binary resource mode.
 * Arguments: basedir aapt framework-res.apk
 */
public class Prep {
    /**
     * Set once at the start of main; every input list and output folder is resolved from target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String aapt = args[1];
        String framework = args[2];
        // readList returns an empty list when a list file is absent, so a project with no AARs
        // still gets its app R and test config.
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // File names only: an AAR listed for both main and test is unpacked once, by the main
        // loop, into classes.
        Set<String> mainNames = new HashSet<>();
        for (Path p : mainAars) mainNames.add(p.getFileName().toString());

        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path unpacked = target.resolve("aar");
        List<Path> libRes = new ArrayList<>();
        // LinkedHashMap keeps AAR order; a second AAR with the same package replaces the R.txt
        // path but keeps the first one's place.
        Map<String, Path> libRtxt = new LinkedHashMap<>();
        for (Path aar : testAars) {
            if (!mainNames.contains(aar.getFileName().toString())) unpackClasses(aar, testClasses);
        }
        for (Path aar : mainAars) {
            // The folder name drops only a trailing .aar, e.g. foo.aar becomes foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // The whole AAR goes to target/aar/<name> so res, R.txt and AndroidManifest.xml can be
            // read from disk; files from an earlier run are overwritten, not cleared.
            unzip(aar, dir);
            unpackClasses(aar, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Patched copies go to a separate aar-res tree; copyRes deletes that copy first,
                // so each run starts from the AAR's own files.
                Path fixed = target.resolve("aar-res").resolve(name);
                copyRes(res, fixed, name);
                libRes.add(fixed);
            }
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // A library with no R.txt, an empty one, or no manifest gets no R class of its own.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                // The first package="..." in the manifest text is taken as the library's package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libRtxt.put(m.group(1), rtxt);
            }
        }
        // Runs after every library is copied because the macro table is built from all libraries
        // together before any file is rewritten.
        inlineMacros(libRes);

        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        Path symbols = Files.createDirectories(target.resolve("r-symbols"));
        Path apk = target.resolve("resources.apk");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // -J receives the app's R.java and --output-text-symbols its R.txt; the app's own res is
        // the first -S, before any library.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-F", apk.toString(),
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Library res folders follow in AAR order, each as its own -S.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build before
        // any R class or config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Debian's aapt writes the app's R.java at the top of -J; Kotlin finds Java sources only under
        // their package's folder, so it goes there (else Kotlin sees no R, or a stale R.class).
        Path appR = gen.resolve("R.java");
        if (Files.exists(appR)) {
            Files.move(appR, Files.createDirectories(gen.resolve("com/raldafen/playmediaplayer")).resolve("R.java"),
                    StandardCopyOption.REPLACE_EXISTING);
        }

        // Keys are "type name" and values the rest of the line, so "int[] styleable Foo {
        // 0x7f010000, 0x7f010001 }" with a split limit of 4 maps "styleable Foo" to "{ 0x7f010000,
        // 0x7f010001 }".
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        String appPackage = "com.raldafen.playmediaplayer";
        // The app package is skipped because aapt has already written its R; every other library R
        // gets the ids of this one table.
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            if (!e.getKey().equals(appPackage)) writeR(gen, e.getKey(), e.getValue(), ids);
        }

        // The file goes under test-classes/com/android/tools; its paths are absolute because base
        // was made absolute.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * The whole file is trimmed and split on the platform path separator (':' or ';'); entries not
     * ending in .aar are dropped, so "a.jar:b.aar" yields only b.aar.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) out.add(Paths.get(s));
        }
        return out;
    }

    /**
     * Extracts every entry of zip under dir, overwriting files that already exist.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as ../x, is skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parents are created for each file because a zip need not list its directories as
                // entries.
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies the class files of an AAR's classes.jar and libs/*.jar into dest. */
    static void unpackClasses(Path aar, Path dest) throws IOException {
        // ZipFile gives random access to the AAR's entries; each inner jar is then read as a
        // stream.
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Jar metadata under META-INF/ is not copied into the class tree; a
                            // class already present from an earlier jar is overwritten.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                            Path out = dest.resolve(c.getName()).normalize();
                            if (!out.startsWith(dest)) continue;
                            Files.createDirectories(out.getParent());
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches a trailing -vN qualifier: values-v31 gives 31 and is dropped, values-night-v8 gives
     * 8 and is kept, and drawable has no match and is kept.
     */
    static final Pattern HIGH_API = Pattern.compile("-v(\\d+)$");

    /** Copies a library's res, leaving out folders above API 29 and rewriting what aapt 1 rejects. */
    static void copyRes(Path res, Path dest, String lib) throws IOException {
        // dest is deleted first, so files from an earlier copy cannot linger.
        if (Files.exists(dest)) deleteTree(dest);
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                String folder = d.getFileName().toString();
                Matcher m = HIGH_API.matcher(folder);
                if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                Path out = Files.createDirectories(dest.resolve(folder));
                try (DirectoryStream<Path> files = Files.newDirectoryStream(d)) {
                    for (Path f : files) {
                        Path o = out.resolve(f.getFileName());
                        // Non-XML files such as PNGs are copied byte for byte; plain copy works
                        // because dest was emptied.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
                        String x = Files.readString(f, StandardCharsets.UTF_8);
                        // Prefix checks, so values-night and layout-land get the same rewrites as
                        // values and layout.
                        if (folder.startsWith("values")) x = fixValues(x);
                        if (folder.startsWith("layout")) x = fixLayoutIds(x);
                        Files.writeString(o, x, StandardCharsets.UTF_8);
                    }
                }
            }
        }
    }

    /**
     * Plain regex rewrites over the file text, so only the exact attribute spelling matched is
     * changed: <id name="a"/> becomes <item type="id" name="a"/>, and a tag spelled any other way
     * passes through as it is.
     */
    static String fixValues(String x) {
        // <id name="x"/> and <id name="x"></id> as <item type="id" .../>
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // android: attrs declared inside declare-styleable take no format
        x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // Same as above when format comes first: <attr format="color" name="android:textColor"
        // becomes <attr name="android:textColor".
        x = x.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        // fraction dimens such as 30%
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // android:lStar is unknown to the API 29 framework: a private attr keeps the styleable's shape
        x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStarCompat\" format=\"float\"/>");
        // A fraction dimen such as <dimen name="w">30%</dimen> has become <item type="dimen"
        // format="fraction" name="w">30%</item>.
        return x;
    }

    /** Material layouts name @id/x before the view that defines it. */
    static String fixLayoutIds(String x) {
        // Only references starting right after a quote match, so "@android:id/x" and "@+id/x" stay
        // as they are.
        return x.replaceAll("\"@id/([A-Za-z0-9_]+)\"", "\"@+id/$1\"");
    }

    /**
     * The body may not contain '<', so only macros whose value is plain text are matched.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** Inlines each &lt;macro&gt; where @macro/ names it, then drops the definitions. */
    static void inlineMacros(List<Path> resDirs) throws IOException {
        // One table for all libraries; a name defined twice keeps the value read last.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path r : resDirs) {
            try (var s = Files.walk(r)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
        }
        for (Path f : xmls) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // With no macros, nothing is rewritten.
        if (macros.isEmpty()) return;
        for (Path f : xmls) {
            String x = Files.readString(f);
            if (!x.contains("macro")) continue;
            // Definitions are stripped before inlining, so the written files keep only the uses.
            String y = MACRO.matcher(x).replaceAll("");
            // Up to three passes, so a macro whose value names another macro is resolved up to
            // three levels deep.
            for (int i = 0; i < 3 && y.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    // A use is replaced only where it ends at a quote or '<', i.e. as a whole
                    // attribute value or element text; @macro/a therefore never touches @macro/ab.
                    y = y.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                    y = y.replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
            }
            // Files are rewritten only when something changed.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /**
     * Field names come from the library's R.txt and values from the app's table, so library code
     * sees the ids that the merged resources.apk really holds.
     */
    static void writeR(Path gen, String pkg, Path rtxt, Map<String, String> ids) throws IOException {
        // TreeMap writes the nested classes in alphabetical type order.
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String value = ids.get(f[1] + " " + f[2]);
            // copyRes renamed android:lStar to lStarCompat: the library's index field keeps its name
            if (value == null && f[2].endsWith("_android_lStar"))
                value = ids.get(f[1] + " " + f[2].replace("_android_lStar", "_lStarCompat"));
            // Entries the app's table lacks are left out of the library R.
            if (value == null) continue;
            // "int attr foo 0x7f010000" becomes public static int foo = 0x7f010000; for int[], the
            // R.txt text "{ ... }" becomes the array initializer.
            String decl = f[0].equals("int[]")
                    ? "public static int[] " + f[2] + " = new int[] " + value + ";"
                    : "public static int " + f[2] + " = " + value + ";";
            byType.computeIfAbsent(f[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
            out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        out.append("}\n");
        // R.java is placed in the package's folder under gen, beside the app's R.
        Path dir = Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
        Files.writeString(dir.resolve("R.java"), out.toString());
    }

    static void deleteTree(Path p) throws IOException {
        try (var s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            s.sorted(Comparator.reverseOrder()).forEach(q -> q.toFile().delete());
        }
    }
}
