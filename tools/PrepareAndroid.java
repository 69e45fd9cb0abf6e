/*
 * Build helper, run by exec-maven-plugin in generate-sources with the JDK's source launcher.
 * It does the part of an Android build that Maven has no plugin for:
 *  - unpacks each AAR (and each jar) in target/aars, running Jetifier first on those built on the
 *    support library, and puts their classes into target/classes;
 *  - compiles and links the AARs' and the app's resources with Debian's aapt2 against
 *    framework-res.apk, writing target/resources.ap_ and the app's R.java; the built app gets the
 *    id its code names (com.valbevik.xdy.csyp), R stays in com.valbevik.xdy.agency;
 *  - writes each library's R class from its own R.txt with the app's final ids;
 *  - writes test_config.properties so Robolectric finds the manifest, resources and assets.
 * Usage: java -cp 'target/jetifier/*' tools/PrepareAndroid.java <basedir>
 */

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, classes, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        classes = target.resolve("classes");
        work = target.resolve("android");
        Files.createDirectories(classes);
        Files.createDirectories(work);
        List<Path> libs = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aars"))) {
            for (Path p : ds) libs.add(p);
        }
        Collections.sort(libs);
        List<Path> resZips = new ArrayList<>();
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        for (Path lib : libs) {
            String name = lib.getFileName().toString().replaceAll("\\.(aar|jar)$", "");
            Path out = work.resolve("lib").resolve(name);
            if (!Files.exists(out.resolve(".done"))) {
                deleteTree(out);
                Files.createDirectories(out);
                Path input = lib;
                if (needsJetifier(lib)) {
                    Path jetified = out.resolve("jetified-" + lib.getFileName());
                    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, true, null);
                    p.transform2(Collections.singleton(new FileMapping(lib.toFile(), jetified.toFile())), true, false);
                    input = jetified;
                }
                if (lib.toString().endsWith(".jar")) {
                    unzip(input, out.resolve("classes"), n -> n.endsWith(".class"));
                } else {
                    Path aar = out.resolve("aar");
                    unzip(input, aar, n -> true);
                    Path cj = aar.resolve("classes.jar");
                    if (Files.exists(cj)) unzip(cj, out.resolve("classes"), n -> n.endsWith(".class"));
                    Path libsDir = aar.resolve("libs");
                    if (Files.isDirectory(libsDir)) {
                        try (DirectoryStream<Path> ds = Files.newDirectoryStream(libsDir, "*.jar")) {
                            for (Path j : ds) unzip(j, out.resolve("classes"), n -> n.endsWith(".class"));
                        }
                    }
                    Path res = aar.resolve("res");
                    if (Files.isDirectory(res) && hasFiles(res)) {
                        run("aapt2", "compile", "--legacy", "--dir", res.toString(), "-o", out.resolve("res.zip").toString());
                    }
                }
                Files.writeString(out.resolve(".done"), "");
            }
            if (Files.isDirectory(out.resolve("classes"))) copyTree(out.resolve("classes"), classes);
            if (Files.exists(out.resolve("res.zip"))) resZips.add(out.resolve("res.zip"));
            Path rtxt = out.resolve("aar/R.txt");
            Path manifest = out.resolve("aar/AndroidManifest.xml");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libRTxt.put(m.group(1), rtxt);
            }
        }
        // The app's own resources, linked last so that they win.
        Path appRes = base.resolve("src/main/res");
        Path appZip = work.resolve("app-res.zip");
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--legacy", "--dir", appRes.toString(), "-o", appZip.toString());
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path rTxt = work.resolve("R.txt");
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--java", gen.toString(),
                "--rename-manifest-package", "com.valbevik.xdy.csyp", "--custom-package", "com.valbevik.xdy.agency",
                "--output-text-symbols", rTxt.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        for (Path z : resZips) { link.add("-R"); link.add(z.toString()); }
        link.add("-R");
        link.add(appZip.toString());
        run(link.toArray(new String[0]));
        writeLibraryRs(rTxt, libRTxt, gen);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.valbevik.xdy.agency\n");
    }

    /** Built on the support library and not yet on AndroidX. */
    static boolean needsJetifier(Path lib) throws IOException {
        byte[] all = Files.readAllBytes(lib);
        boolean support = false, androidx = false;
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(all))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".jar")) {
                    try (ZipInputStream inner = new ZipInputStream(new ByteArrayInputStream(data))) {
                        for (ZipEntry ie; (ie = inner.getNextEntry()) != null; ) {
                            String s = new String(inner.readAllBytes(), StandardCharsets.ISO_8859_1);
                            support |= s.contains("android/support/");
                            androidx |= s.contains("androidx/");
                        }
                    }
                } else {
                    String s = new String(data, StandardCharsets.ISO_8859_1);
                    support |= s.contains("android/support/") || s.contains("android.support.");
                    androidx |= s.contains("androidx/") || s.contains("androidx.");
                }
            }
        }
        return support && !androidx;
    }

    static void writeLibraryRs(Path appRTxt, Map<String, Path> libRTxt, Path gen) throws IOException {
        Map<String, String> appLines = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) appLines.put(parts[1] + "/" + parts[2], line);
        }
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            String pkg = e.getKey();
            if (pkg.equals("com.valbevik.xdy.agency")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                String appLine = appLines.get(parts[1] + "/" + parts[2]);
                if (appLine == null) continue;
                String value = appLine.split(" ", 4)[3];
                StringBuilder sb = types.computeIfAbsent(parts[1], k -> new StringBuilder());
                if (parts[0].equals("int[]")) {
                    sb.append("    public static int[] ").append(parts[2]).append(" = ").append(value).append(";\n");
                } else {
                    sb.append("    public static int ").append(parts[2]).append(" = ").append(value).append(";\n");
                }
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src);
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    interface NameFilter { boolean keep(String name); }

    static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName()) || e.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else if (!Files.exists(dest) || Files.getLastModifiedTime(dest).compareTo(Files.getLastModifiedTime(p)) < 0)
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IOException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
        }
    }
}
