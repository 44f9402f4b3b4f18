#!/usr/bin/env python3
"""Unpacks the served AARs, merges their classes into one jar, and compiles the app's resources
together with the libraries' res/ using Debian's aapt (v1), which reads API 29's framework-res.apk.

aapt v1 does not accept the newer libraries' res/ as published, so each copy is adjusted first
(see ../shared/BUILD-NOTES.md): macros inlined, <id> written as <item type="id">, android: attrs that
API 29 lacks removed (or, inside a declare-styleable, renamed to a local attr so the R field keeps its
name), duplicate styleable attrs dropped, -v31+ folders dropped, @id/ in layouts made @+id/, and
percentage dimens written as fractions.

usage: build-res.py <project root> <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
root, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
aar_dir, unpack_dir = os.path.join(target, "aar"), os.path.join(target, "aar-unpacked")
res_dir, gen_dir = os.path.join(target, "res-fixed"), os.path.join(target, "generated-r")
for d in (unpack_dir, res_dir, gen_dir):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
framework_attrs = set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", dump))

# 1. Unpack each AAR and merge its classes (and bundled jars) into one jar.
libs = []
with zipfile.ZipFile(os.path.join(target, "aar-classes.jar"), "w", zipfile.ZIP_DEFLATED) as merged:
    seen = set()
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(unpack_dir, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")] + sorted(glob.glob(os.path.join(dest, "libs", "*.jar")))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as j:
                for entry in j.infolist():
                    if entry.filename in seen or entry.filename.startswith("META-INF/") and entry.filename.endswith((".SF", ".RSA", ".DSA", "MANIFEST.MF")):
                        continue
                    seen.add(entry.filename)
                    merged.writestr(entry, j.read(entry))
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([\w.]+)"', manifest).group(1)
        libs.append((name, package, os.path.join(dest, "res")))

# 2. Adjust each library's res/ for aapt v1.
local_attrs = {}


def fix_styleable(match):
    body, names = match.group(2), set()

    def attr(m):
        full, name = m.group(0), m.group(1)
        if name in names:
            return ""
        names.add(name)
        if name.startswith("android:"):
            short = name[len("android:"):]
            if short in framework_attrs:
                return '<attr name="%s"/>' % name
            fmt = re.search(r'format="([^"]*)"', full)
            local_attrs.setdefault("android_" + short, fmt.group(1) if fmt else None)
            return '<attr name="android_%s"/>' % short
        return full

    body = re.sub(r'<attr\b[^>]*?\bname="([\w:.]+)"[^>]*?(?:/>|>.*?</attr>)', attr, body, flags=re.S)
    return match.group(1) + body + match.group(3)


def fix_values(text, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<item\b[^>]*?\bname="android:(\w+)"[^>]*?(?:/>|>.*?</item>)\s*',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else "", text, flags=re.S)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([-\d.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def fix_attrs(text):
    return re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else "", text)


for name, package, res in libs:
    out = os.path.join(res_dir, name)
    os.makedirs(out)
    if not os.path.isdir(res):
        continue
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro\s+name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(res)):
        v = re.search(r"-v(\d+)(?:-|$)", folder)
        if v and int(v.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(out, folder))
        for f in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            for _ in range(3):
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = fix_values(text, macros)
            else:
                text = fix_attrs(text)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
            open(dst, "w", encoding="utf-8").write(text)

extra = os.path.join(res_dir, "local-attrs", "values")
os.makedirs(extra)
with open(os.path.join(extra, "attrs.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    for attr, fmt in sorted(local_attrs.items()):
        f.write('    <attr name="%s" format="%s"/>\n' % (attr, fmt or "reference|string|color|dimension|boolean|integer|float"))
    f.write("</resources>\n")

# 3. One aapt run: R.java for cx.ring and every library package, and the resource apk.
packages = sorted({p for _, p, _ in libs} - {"cx.ring"})
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
       "-S", os.path.join(root, "src/main/res")]
for d in [extra[:-len("/values")]] + [os.path.join(res_dir, n) for n, _, _ in libs]:
    cmd += ["-S", d]
cmd += ["-A", os.path.join(root, "src/main/assets")]  # the app's assets (the editor's page) go into the apk
cmd += ["-I", FRAMEWORK, "-J", gen_dir, "-F", os.path.join(target, "resources.apk"),
        "--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

# 4. Robolectric's default (binary) resource mode reads the apk named here.
config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.apk"))
    f.write("android_custom_package=cx.ring\n")
