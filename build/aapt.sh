#!/usr/bin/env bash
# Makes R (in the manifest's package, the packages the code imports R from, and each AAR's own package) and
# the resource package Robolectric reads, from src/main/res and the resources of the AARs build/aars.sh unpacked.
set -euo pipefail
base=$1; target=$2; framework=$3
packages=ad.res:app.remote:app.sdk.common.core
res=(-S "$base/src/main/res")
for dir in "$target"/aar/main/*/; do
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" -I "$framework" \
    -F "$target/resources.ap_"
