#!/usr/bin/env bash
# Builds the stand-in of the SDK's native library (stubs/native/egfgso.c) into TARGET/native/libegfgso.so with gcc,
# on the machine's own architecture, against the JNI headers of the JDK that runs the build.
# usage: native.sh BASEDIR TARGET JAVA_HOME
set -euo pipefail
base=$1; target=$2; jdk=$3
[ -f "$jdk/include/jni.h" ] || jdk=$(dirname "$jdk")
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$target/native/libegfgso.so" "$base/stubs/native/egfgso.c"
