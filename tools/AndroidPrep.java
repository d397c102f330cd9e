/*
 * Extracts Android library archives found under target/aar-files/main and target/aar-files/test,
 * copies the classes in their jars into the matching class output directory, then runs aapt once
 * to generate R sources and a packaged resource file. main parses key=value arguments and extracts
 * each archive into target/aars unless that directory already exists. It scans the archive's jars
 * for references to the archive's own R class, and main-scope archives that match have their
 * package added to aapt's extra packages. A nonzero aapt exit code ends the process with that same
 * code.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin, single-file source launch): opens the AARs that
 * maven-dependency-plugin copied, puts their classes on the class path (target/classes or
 * target/test-classes) and runs Debian's aapt to make R.java and the resource apk.
 * Arguments: base=project dir, target=build dir, extraPackages=a:b (R packages the app's own code names).
 */
public class AndroidPrep {

    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String a : args) {
            // Splits at the first '=', so a value may itself contain '='; for example base=/a=b
            // gives key base and value /a=b.
            int i = a.indexOf('=');
            opts.put(a.substring(0, i), a.substring(i + 1));
        }
        File base = new File(opts.get("base"));
        File target = new File(opts.get("target"));
        // A TreeSet drops duplicate package names and keeps them sorted, so the joined
        // --extra-packages value is stable between runs.
        TreeSet<String> extraPackages = new TreeSet<>();
        String extra = opts.getOrDefault("extraPackages", "");
        for (String p : extra.split(":")) {
            // An empty extraPackages value splits to a single empty string, which this check
            // skips.
            if (!p.isEmpty()) extraPackages.add(p);
        }
        List<File> resDirs = new ArrayList<>();
        for (String scope : new String[]{"main", "test"}) {
            // listFiles returns null when the scope directory does not exist, and that scope is
            // then skipped.
            File[] aars = new File(target, "aar-files/" + scope).listFiles((d, n) -> n.endsWith(".aar"));
            if (aars == null) continue;
            // Sorting fixes the processing order, so a class file present in two archives ends up
            // with the later archive's copy.
            java.util.Arrays.sort(aars);
            File classesOut = new File(target, scope.equals("main") ? "classes" : "test-classes");
            for (File aar : aars) {
                // Drops the four-character ".aar" suffix, so foo-1.0.aar is extracted to
                // aars/foo-1.0.
                String name = aar.getName().substring(0, aar.getName().length() - 4);
                File dir = new File(target, "aars/" + name);
                // An existing extraction directory is reused without reading the archive again.
                if (!dir.isDirectory()) unzip(Files.readAllBytes(aar.toPath()), dir, false, null);
                List<byte[]> jars = new ArrayList<>();
                File classesJar = new File(dir, "classes.jar");
                if (classesJar.isFile()) jars.add(Files.readAllBytes(classesJar.toPath()));
                File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) for (File l : libs) jars.add(Files.readAllBytes(l.toPath()));
                String pkg = manifestPackage(new File(dir, "AndroidManifest.xml"));
                // For package com.example.lib this gives com/example/lib/R$, which occurs in class
                // files that refer to inner classes such as R$string.
                String rRef = pkg == null ? null : pkg.replace('.', '/') + "/R$";
                boolean usesR = false;
                for (byte[] jar : jars) {
                    // Every jar is still extracted; the flag only records whether any of them
                    // referred to the R class.
                    usesR |= unzip(jar, classesOut, true, rRef);
                }
                File res = new File(dir, "res");
                String[] resFiles = res.list();
                // Only non-empty main-scope res directories become extra -S inputs, so test
                // archives contribute classes only.
                if (scope.equals("main") && resFiles != null && resFiles.length > 0) resDirs.add(res);
                // pkg is non-null here, because a null rRef means no jar can set usesR.
                if (scope.equals("main") && usesR) extraPackages.add(pkg);
            }
        }
        File rOut = new File(target, "generated-sources/r");
        rOut.mkdirs();
        // -m writes R.java into package directories under -J, and --auto-add-overlay lets the
        // added -S directories define resources the project lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", new File(base, "src/main/AndroidManifest.xml").getPath(),
                "-I", FRAMEWORK,
                "-J", rOut.getPath(),
                "-F", new File(target, "resources.ap_").getPath(),
                "--min-sdk-version", "19", "--target-sdk-version", "28",
                "-S", new File(base, "src/main/res").getPath()));
        for (File r : resDirs) {
            cmd.add("-S");
            cmd.add(r.getPath());
        }
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPackages));
        }
        // inheritIO sends aapt's output to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(rc);
        }
    }

    /**
     * Returns the first package attribute found by a text match, or null when the file is missing
     * or has no such attribute.
     */
    static String manifestPackage(File manifest) throws IOException {
        if (!manifest.isFile()) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** Unzips data into dir (skipping META-INF for jars); returns whether a .class entry names rRef. */
    static boolean unzip(byte[] data, File dir, boolean jar, String rRef) throws IOException {
        boolean found = false;
        byte[] needle = rRef == null ? null : rRef.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream zin = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory()) continue;
                if (jar && e.getName().startsWith("META-INF/")) continue;
                byte[] bytes = readAll(zin);
                // Searching stops after the first match, but every later entry is still extracted.
                if (needle != null && !found && e.getName().endsWith(".class") && contains(bytes, needle)) {
                    found = true;
                }
                Path out = dir.toPath().resolve(e.getName()).normalize();
                // Entries whose path resolves outside dir, such as ../x, are read but not written.
                if (!out.startsWith(dir.toPath().normalize())) continue;
                Files.createDirectories(out.getParent());
                Files.write(out, bytes);
            }
        }
        return found;
    }

    /**
     * Reads until read returns zero or less; on a ZipInputStream this stops at the end of the
     * current entry.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * Checks every start offset from 0 to hay.length minus needle.length, so a 5-byte hay and a
     * 3-byte needle are tried at offsets 0, 1 and 2.
     */
    static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
