"""Links the sources that the build compiles into target/staged-src: every file under
src/main/java but those that build/left-out.txt names, and the stand-ins under stubs/src."""
import os, shutil, sys

root, staged = sys.argv[1], sys.argv[2]
left_out = set()
for line in open(os.path.join(root, "build", "left-out.txt"), encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        left_out.add(line)
shutil.rmtree(staged, ignore_errors=True)
for base, prefix in ((os.path.join(root, "src", "main", "java"), "src/main/java/"),
                     (os.path.join(root, "stubs", "src"), None)):
    for dirpath, _, files in os.walk(base):
        for f in files:
            path = os.path.join(dirpath, f)
            rel = os.path.relpath(path, base)
            if prefix and prefix + rel in left_out:
                continue
            dest = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
