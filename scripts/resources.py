"""Unpacks the AARs into target/classes, preprocesses their res/, links all resources with aapt2.

Called by scripts/resources.sh with the build directory. The fixes applied to AAR resources are the
ones aapt 1 (Android 10) needs; see BUILD-NOTES in the shared folder and the README.
"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.getcwd()
aar_dir = os.path.join(target, "aar")
work = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
gen_r = os.path.join(target, "generated-sources", "r")
test_res = os.path.join(target, "generated-test-resources", "com", "android", "tools")
framework = "/usr/share/android-framework-res/framework-res.apk"
# Every package whose R the code imports gets the same R (BUILD-NOTES).
packages = ["com.video.cotton", "com.core.video", "com.core.engine", "com.cotton.app", "com.kwad.sdk",
            "com.hjq.shape", "com.video.app", "com.lanrorex.novel", "com.app.main", "com.qq.e",
            "com.cotton.video", "com.app.video", "com.lxj.xpopup", "com.bytedance.gromore"]
for d in (work, classes, gen_r, test_res):
    os.makedirs(d, exist_ok=True)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(work, name)
    stamp = os.path.join(dest, ".done")
    if not os.path.exists(stamp) or not os.path.exists(os.path.join(dest, ".dropped")):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        # .kotlin_module files let kotlinc find top-level functions.
                        if (n.endswith(".class") and not n.startswith("META-INF/")) or n.endswith(".kotlin_module"):
                            z.extract(n, classes)
        res = os.path.join(dest, "res")
        del dropped[:]
        if os.path.isdir(res):
            fix_res(res)
        with open(os.path.join(dest, ".dropped"), "w") as f:
            f.write("".join("%s %s\n" % d for d in dropped))
        open(stamp, "w").close()
    with open(os.path.join(dest, ".dropped")) as f:
        all_dropped.update(tuple(l.split()) for l in f if l.strip())
    res = os.path.join(dest, "res")
    return res if os.path.isdir(res) and os.listdir(res) else None


def fix_res(res):
    # aapt 1 reads no <macro>: inline each macro's value where @macro/name is used.
    macros = {}
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                text = open(p, encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        # Qualifiers newer than the framework aapt links against (Android 10, API 29) can't link.
        v = re.search(r'-v(\d+)', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            orig = text
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = fix_styleables(text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != orig:
                open(p, "w", encoding="utf-8").write(text)


_framework_attrs = None
dropped = []  # (styleable, android attr) left out of a styleable, the attr being newer than API 29
all_dropped = set()
# Public ids of such attrs: the runtime (Robolectric's SDK) knows them, so they go back into R.
newer_attrs = {"lStar": 0x01010647}


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)', out))
    return _framework_attrs


def fix_styleables(text):
    def one(m):
        body = m.group(2)
        seen = set()
        out = []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|\s+|[^<]+', body, re.S):
            s = a.group(0)
            n = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', s)
            if n:
                if n.group(1) in seen:
                    continue
                seen.add(n.group(1))
                if n.group(1).startswith("android:"):
                    if n.group(1)[8:] not in framework_attrs():
                        dropped.append((re.search(r'name="([^"]+)"', m.group(1)).group(1), n.group(1)[8:]))
                        continue
                    s = re.sub(r'\s+format="[^"]*"', "", s)
            out.append(s)
        return m.group(1) + "".join(out) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', one, text, flags=re.S)


aars = sorted(os.path.join(aar_dir, f) for f in os.listdir(aar_dir) if f.endswith(".aar")) if os.path.isdir(aar_dir) else []
res_dirs = [r for r in (unpack(a) for a in aars) if r]
# The AARs ship no R classes: their own code reads R of their manifest package, so each gets one too.
for r in res_dirs:
    m = re.search(r'package="([^"]+)"', open(os.path.join(os.path.dirname(r), "AndroidManifest.xml"), encoding="utf-8").read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))

manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
# aapt2, as aapt 1 gives attr the first type id and so can't keep the fixed ids of
# res/values/public.xml (anim 0x7f01, attr 0x7f04). Each res dir is compiled, then all are linked as
# overlays in rising priority: the AARs (the first listed wins, as in aapt 1's -S order), the app last.
flat = os.path.join(target, "res-flat")
shutil.rmtree(flat, ignore_errors=True)
os.makedirs(flat)
zips = []
for i, r in enumerate([os.path.join(root, "src", "main", "res")] + res_dirs):
    zips.append(os.path.join(flat, "%03d.zip" % i))
    if subprocess.run(["aapt2", "compile", "--dir", r, "-o", zips[-1]]).returncode:
        sys.exit("aapt2 compile failed: " + r)
cmd = ["aapt2", "link", "-o", apk, "--manifest", manifest, "-I", framework, "--java", gen_r,
       "--auto-add-overlay", "--no-version-vectors", "--extra-packages", ":".join(packages)]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
for z in reversed(zips):
    cmd += ["-R", z]
if subprocess.run(cmd).returncode:
    sys.exit("aapt2 link failed")


def restore_dropped(path):
    # Puts each dropped attr with a known id back into its styleable array, renumbering the indexes.
    text = open(path, encoding="utf-8").read()
    for styleable, attr in sorted(all_dropped):
        if attr not in newer_attrs or "int %s_android_%s " % (styleable, attr) in text:
            continue
        m = re.search(r'(int\[\] %s\s*=\s*\{)([^}]*)(\})' % styleable, text)
        if not m:
            continue
        old = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
        new = sorted(old + [newer_attrs[attr]])
        text = text[:m.start(2)] + " " + ", ".join("0x%08x" % v for v in new) + " " + text[m.end(2):]
        def renumber(k):
            i = int(k.group(2))
            return k.group(1) + str(new.index(old[i]))
        text = re.sub(r'(int %s_\w+\s*=\s*)(\d+)' % styleable, renumber, text)
        text = re.sub(r'(int\[\] %s\s*=)' % styleable, r'int %s_android_%s = %d;\n        public static final \1'
                      % (styleable, attr, new.index(newer_attrs[attr])), text, count=1)
    open(path, "w", encoding="utf-8").write(text)


for d, _, files in os.walk(gen_r):
    if "R.java" in files:
        restore_dropped(os.path.join(d, "R.java"))
with open(os.path.join(test_res, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ybioqcn.nkg\n" % (manifest, apk))
