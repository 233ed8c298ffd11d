#!/usr/bin/env python3
"""Recomputes build/out-of-build.txt: the files of src/main/java that do not compile yet.

Entries whose reason starts with "unresolved:" or "error:" are computed; the others are kept as
they stand. It drops the computed ones, compiles, lists each file that has errors with its first
missing names, and compiles again until the build is clean.
Usage (from the project folder, after one online build): python3 build/out-of-build.py
"""
import collections, os, re, subprocess

OUT = "build/out-of-build.txt"
COMPUTED = ("unresolved:", "error:")


def load():
    entries = {}
    for line in open(OUT, encoding="utf-8"):
        if line.startswith("#") or not line.strip():
            continue
        path, _, reason = line.rstrip("\n").partition("\t")
        entries[path] = reason
    return entries


def save(entries):
    head = [line for line in open(OUT, encoding="utf-8") if line.startswith("#")]
    with open(OUT, "w", encoding="utf-8") as f:
        f.writelines(head)
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")


def clean_project_classes():
    """Class files of an earlier compile would let javac pass against them: remove every class
    written after the Android libraries were unpacked."""
    stamp = "target/android-libs/stamp"
    if not os.path.exists(stamp):
        return
    unpacked = os.path.getmtime(stamp)
    for root in ("target/classes", "target/test-classes"):
        for folder, _, files in os.walk(root):
            for name in files:
                path = os.path.join(folder, name)
                if name.endswith(".class") and os.path.getmtime(path) > unpacked + 1:
                    os.remove(path)


ERROR = re.compile(r"\[ERROR\] (?:file://)?\S*?/target/sources/(\S+?\.(?:kt|java))(?::\[?\d+[:,]\d+\]?)? (.*)"
                   r"(\n\s+symbol:\s+\w+ (\w+))?")


def main():
    save({path: reason for path, reason in load().items() if not reason.startswith(COMPUTED)})
    for _ in range(60):
        clean_project_classes()
        res = subprocess.run(["mvn", "-B", "-q", "-o", "compile"], capture_output=True, text=True)
        log = res.stdout + res.stderr
        errors = collections.defaultdict(list)
        for m in ERROR.finditer(log):
            errors[m.group(1)].append(f"Unresolved reference '{m.group(4)}'" if m.group(4) else m.group(2))
        entries = load()
        if not errors:
            if res.returncode:
                raise SystemExit(log[-3000:])
            print(f"clean: {len(entries)} files out of the build")
            return
        for path, messages in errors.items():
            names = []
            for message in messages:
                m = re.search(r"Unresolved reference '([^']+)'", message) or \
                    re.search(r"package ([\w.]+) does not exist", message)
                if m and m.group(1) not in names:
                    names.append(m.group(1))
            entries[path] = "unresolved: " + ", ".join(names[:4]) if names else "error: " + messages[0][:120]
        save(entries)
        print(f"{len(errors)} files with errors, {len(entries)} out", flush=True)


if __name__ == "__main__":
    main()
