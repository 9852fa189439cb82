#!/usr/bin/env bash
# Puts the unpacked AARs on the class path and compiles the resources with Debian's aapt:
# com.vellevo.R and every library's R go to target/generated-sources/r, the compiled
# resources to target/resources.ap_ (Robolectric reads them through test_config.properties).
set -euo pipefail
target=$1
base=$(dirname "$target")
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=() packages=()
for file in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$file" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done
for aar in "$target"/aars/*/; do
    out="$target/classes"
    case "$aar" in */monitor-*|*/espresso-idling-resource-*) out="$target/test-classes" ;; esac
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
    done
    [ "$out" = "$target/classes" ] || continue
    [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res+=(-S "${aar}res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$target/resources.ap_"
# pom.xml's exclude of the first commit's androidx/cardview/R.java also drops the one generated
# above (same relative path), so the generated one is compiled here beside the AAR classes.
javac -nowarn -d "$target/classes" "$target/generated-sources/r/androidx/cardview/R.java"
