#!/usr/bin/env python3
"""Lays out the sources that the build compiles: src/main/java less the files that
build/out-of-build.txt lists (one path under src/main/java a line, a tab, then the reason).
They are copied to target/sources, which the Kotlin and Java compilers read.
Usage: sources.py PROJECT_DIR"""
import os, shutil, sys

project = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
source = os.path.join(project, "src", "main", "java")
into = os.path.join(project, "target", "sources")
out = set()
for line in open(os.path.join(project, "build", "out-of-build.txt"), encoding="utf-8"):
    path = line.split("\t", 1)[0].strip()
    if path and not path.startswith("#"):
        out.add(path)
shutil.rmtree(into, ignore_errors=True)
for folder, _, files in os.walk(source):
    for name in files:
        rel = os.path.relpath(os.path.join(folder, name), source)
        if rel not in out and name.endswith((".kt", ".java")):
            os.makedirs(os.path.join(into, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(into, rel))
