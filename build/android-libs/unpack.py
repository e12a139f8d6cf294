"""Unpacks the AARs that Maven copied to target/aar-files: each into target/aar/<name>/
(for its res/ and manifest) and its classes.jar and libs/*.jar into target/classes (with
the Kotlin module files, renamed by AAR)."""
import io, os, sys, zipfile

target = sys.argv[1]
src, out, classes = (os.path.join(target, d) for d in ("aar-files", "aar", "classes"))
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
        for inner in aar.namelist():
            if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(inner))) as jar:
                    for entry in jar.namelist():
                        if not entry.startswith("META-INF/") and not entry.endswith("/"):
                            jar.extract(entry, classes)
                        elif entry.endswith(".kotlin_module"):
                            # Kotlin finds a library's top-level functions through its module
                            # file; names repeat across AARs, so each is kept under its AAR's name.
                            meta = os.path.join(classes, "META-INF")
                            os.makedirs(meta, exist_ok=True)
                            with open(os.path.join(meta, name[:-4] + "." + os.path.basename(entry)), "wb") as f:
                                f.write(jar.read(entry))
