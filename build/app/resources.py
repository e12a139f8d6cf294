"""Compiles the app's resources with the libraries' (Debian's aapt): R.java for the app's
packages and each library's package, and the resource package that Robolectric loads.

The libraries' res/ are copied first into a form that this aapt reads: it links against
Android 10's framework-res.apk and knows no <macro> tags, so resource folders for newer
platforms and framework attributes it lacks are left out, @macro references take the
macro's value, and an attribute that a styleable declares twice is kept once."""
import glob, os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
root, target, aar_dir = sys.argv[1:4]
app_packages = sys.argv[4].split(":")
out = os.path.join(target, "resources")
libs_out = os.path.join(out, "libs")
shutil.rmtree(out, ignore_errors=True)
os.makedirs(libs_out)

dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", dump))

def unknown(name):
    return name not in known

libs = []
for name in sorted(os.listdir(aar_dir)):
    res = os.path.join(aar_dir, name, "res")
    manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
    package = re.search(r'package="([\w.]+)"', open(manifest).read()).group(1)
    libs.append((name, package, res if os.path.isdir(res) and os.listdir(res) else None))

macros = {}
for _, _, res in libs:
    for dirpath, _, files in os.walk(res or "/nonexistent"):
        for f in files:
            if f.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([\w.]+)">([^<]*)</macro>', text))

def resolve(text):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    return text

def dedupe_styleables(text):
    def one(m):
        seen, kept = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*name="([\w:.]+)"[^>]*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            kept.append(line)
        return "\n".join(kept)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", one, text, flags=re.S)

def sanitize(text, values):
    text = re.sub(r"<macro name=[^>]*>[^<]*</macro>\s*", "", text)
    text = resolve(text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    if values:
        text = re.sub(r'<dimen name="([\w.]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="\w+" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
        return dedupe_styleables(text)
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)

res_dirs = []
dropped = {}  # styleable -> framework attributes newer than this aapt's framework, left out of it
for name, package, res in libs:
    if not res:
        continue
    dest = os.path.join(libs_out, name)
    for folder in sorted(os.listdir(res)):
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            if f.endswith(".xml"):
                text = open(src, encoding="utf-8").read()
                for styleable, body in re.findall(r'<declare-styleable name="([\w.]+)">(.*?)</declare-styleable>', text, re.S):
                    for attr in re.findall(r'<attr name="android:(\w+)"', body):
                        if unknown(attr):
                            dropped.setdefault(styleable.replace(".", "_"), set()).add(attr)
                with open(os.path.join(dest, folder, f), "w", encoding="utf-8") as w:
                    w.write(sanitize(text, folder.startswith("values")))
            else:
                shutil.copy(src, os.path.join(dest, folder, f))
    res_dirs.append(dest)

# This aapt (v1) has no "navigation" resource type: navigation graphs are staged as res/xml files,
# so they are read as R.xml.<name> (NavInflater takes any XML resource id).
app_res = os.path.join(root, "src/main/res")
nav_dir = os.path.join(app_res, "navigation")
if os.path.isdir(nav_dir):
    staged = os.path.join(out, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(app_res, staged, ignore=lambda d, names: ["navigation"] if d == app_res else [])
    shutil.copytree(nav_dir, os.path.join(staged, "xml"), dirs_exist_ok=True)
    app_res = staged

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
packages = [p for p in app_packages[1:]] + sorted({p for _, p, _ in libs} - set(app_packages))
apk = os.path.join(out, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", app_res]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
if subprocess.run(cmd).returncode:
    sys.exit("aapt failed")

# Library code still reads the framework attributes left out of its styleables by their index
# (androidx.core: ColorStateListItem_android_lStar). Each is put back into its styleable array in
# the generated R, by its id on the platform Robolectric runs (android-all 15), keeping the array
# sorted; no XML here sets it, so it reads as absent.
if dropped:
    jars = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-*/android-all-15-*.jar"))
    javap = subprocess.run(["javap", "-constants", "-cp", jars[0], "android.R$attr"], capture_output=True, text=True).stdout
    platform = {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", javap)}
    for d, _, files in os.walk(gen):
        if "R.java" not in files:
            continue
        path = os.path.join(d, "R.java")
        text = open(path, encoding="utf-8").read()
        for styleable, attrs in dropped.items():
            array = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
            if not array or all(" %s_android_%s = " % (styleable, a) in text for a in attrs):  # none, or put back already
                continue
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
            new = sorted(old + [platform[a] for a in attrs])
            text = text[:array.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in new) + "\n        " + text[array.end(2):]
            text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable,
                          lambda m: m.group(1) + str(new.index(old[int(m.group(2))])) + ";", text)
            fields = "".join("        public static final int %s_android_%s = %d;\n" % (styleable, a, new.index(platform[a])) for a in sorted(attrs))
            end = text.index("};", text.index("public static final int[] %s = {" % styleable)) + 3
            text = text[:end] + fields + text[end:]
        open(path, "w", encoding="utf-8").write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as w:
    w.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    w.write("android_resource_apk=%s\n" % apk)
    w.write("android_custom_package=%s\n" % app_packages[0])

# BR: the data-binding compiler's id class, one per package that the sources take it from,
# holding every variable name that they use (sorted, _all first, as the compiler numbers them).
src = os.path.join(root, "src/main/java")
names, br_packages = set(), set()
for d, _, files in os.walk(src):
    for f in files:
        text = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
        used = set(re.findall(r"\bBR\.(\w+)", text))
        if not used:
            continue
        names |= used
        m = re.search(r"^import ([\w.]+)\.BR;?$", text, re.M) or re.search(r"^package ([\w.]+)", text, re.M)
        br_packages.add(m.group(1))
names.discard("_all")
for p in sorted(br_packages):
    d = os.path.join(gen, *p.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "BR.java"), "w") as w:
        w.write("package %s;\n\npublic class BR {\n  public static final int _all = 0;\n" % p)
        for i, n in enumerate(sorted(names), 1):
            w.write("  public static final int %s = %d;\n" % (n, i))
        w.write("}\n")
