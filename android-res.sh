#!/usr/bin/env bash
# Android resources with plain Maven (run by exec-maven-plugin in generate-sources):
# unzips the AARs that maven-dependency-plugin copied to target/aar/<scope>/, puts their classes
# on the class paths, links src/main/res (+ stubs/res) and every AAR's res with Debian's aapt into
# target/resources.ap_ (read by Robolectric), writes R for the app's packages and for each AAR, and
# links the Kotlin files that pom.xml does not exclude into target/kotlin-sources.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
for need in aapt:aapt unzip:unzip "$fw":android-framework-res; do
    [ -e "${need%%:*}" ] || command -v "${need%%:*}" >/dev/null || { echo "missing: apt-get install -y ${need##*:}" >&2; exit 1; }
done
gen=$t/generated-sources/aapt
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-x" "$gen" "$t/no-sources"

# Kotlin sources: every .kt under src/main/java and stubs/java that the pom's exclude list does not name
rm -rf "$t/kotlin-sources"; mkdir -p "$t/kotlin-sources"
excluded=$(sed -n 's|.*<exclude>\(.*\.kt\)</exclude>.*|\1|p' "$base/pom.xml")
for root in "$base/src/main/java" "$base/stubs/java"; do
    [ -d "$root" ] || continue
    (cd "$root" && find . -name '*.kt' | sed 's|^\./||') | while read -r kt; do
        grep -qxF "$kt" <<<"$excluded" && continue
        mkdir -p "$t/kotlin-sources/$(dirname "$kt")"
        ln -sf "$root/$kt" "$t/kotlin-sources/$kt"
    done
done

stamp=$t/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base"/stubs/res \
        "$base/src/main/assets" "$t/aar" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
    exit 0
fi

res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
libs=()
for aar in "$t"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    name=$(basename "$aar" .aar)
    x=$t/aar-x/$name
    if [ ! -d "$x" ]; then
        mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        if [ -d "$x/res" ]; then
            # aapt v1 does not know these AAPT2 spellings
            find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
            find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
        fi
        case $scope in compile|provided) out=$t/classes ;; *) out=$t/test-classes ;; esac
        for jar in "$x/classes.jar" "$x"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
        done
    fi
    case $scope in test) continue ;; esac
    [ -d "$x/res" ] && res_args+=(-S "$x/res")
    [ -f "$x/R.txt" ] && [ -s "$x/R.txt" ] && libs+=("$x")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res_args[@]}" "${assets[@]}" \
    -J "$gen" -F "$stamp.tmp" --output-text-symbols "$t" \
    --extra-packages com.system.tianmayunxi.resources:com.ixnevex.matrixnum:com.zhihu.matisse

# each library's R holds its own R.txt symbols with the final ids
for x in "${libs[@]}"; do
    pkg=$(sed -n 's|.*package="\([^"]*\)".*|\1|p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] || continue
    dir=$gen/${pkg//.//}
    mkdir -p "$dir"
    awk -v pkg="$pkg" '
        NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); final[k] = v; next }
        { k = $2 " " $3; if (!(k in final)) next
          if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
          body[$2] = body[$2] "    public static final " $1 " " $3 " = " final[k] ";\n" }
        END { print "package " pkg ";\n\npublic final class R {"
              for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
              print "}" }' "$t/R.txt" "$x/R.txt" > "$dir/R.java"
done
mv "$stamp.tmp" "$stamp"
