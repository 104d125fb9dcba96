#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/{main,test}: each one's classes.jar goes into
# target/classes (main) or target/test-classes (test); its res/ stays in target/aar/main/<name>/res for aapt.
set -euo pipefail
target=$1
for scope in main test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    mkdir -p "$out" "$target/aar/$scope"
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$scope/$(basename "$aar" .aar)
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        if [ -f "$dir/classes.jar" ]; then (cd "$out" && jar xf "$dir/classes.jar"); fi
    done
done
